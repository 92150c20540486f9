/* A postal address value. */
package barcode;

/**
 * Immutable pair of a type code and address lines; the array is stored as passed, not copied.
 */
public final class AddressInfo {
    public final int type;
    public final String[] lines;

    public AddressInfo(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }
}
