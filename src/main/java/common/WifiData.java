/* Wifi access in a barcode. */
package common;

public class WifiData {
    public String ssid;
    public int encryptionType;
    public String password;
}
