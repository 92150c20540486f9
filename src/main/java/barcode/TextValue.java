/* A kinded text value, such as an event's raw date. */
package barcode;

public final class TextValue {
    public final int kind;
    public final String value;

    public TextValue(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }
}
