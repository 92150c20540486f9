/* Phone number in a barcode. */
package common;

public class PhoneData {
    public int type;
    public String number;
}
