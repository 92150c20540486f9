/* Contact content of a barcode. */
package common;

public class ContactData {
    public NameData name;
    public String organization;
    public String title;
    /**
     * Each array field can hold several entries; nothing here initialises them, so they start as
     * null.
     */
    public PhoneData[] phones;
    public EmailData[] emails;
    public String[] urls;
    public AddressData[] addresses;
}
