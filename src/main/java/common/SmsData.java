/* SMS in a barcode. */
package common;

public class SmsData {
    public String message;
    public String phoneNumber;
}
