/* Postal address in a barcode. */
package common;

public class AddressData {
    public int type;
    public String[] lines;
}
