/* A phone number value. */
package barcode;

public final class PhoneInfo {
    /**
     * The type is an int code stored unchanged; the number is kept as raw text.
     */
    public final int type;
    public final String number;

    public PhoneInfo(int type, String number) {
        this.type = type;
        this.number = number;
    }
}
