/* E-mail in a barcode. */
package common;

public class EmailData {
    public int type;
    public String address;
    public String subject;
    public String body;
}
