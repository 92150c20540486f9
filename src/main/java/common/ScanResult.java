/* A decoded barcode: its raw and display values, format and typed content. */
package common;

import android.graphics.Point;

public class ScanResult {
    public ContactData contactInfo;
    public LicenseData driverLicense;
    public SmsData sms;
    public UrlData url;
    public EmailData email;
    public Point[] cornerPoints;
    public WifiData wifi;
    public GeoData geoPoint;
    public PhoneData phone;
    public String displayValue;
    public int valueType;
    public int format;
    public byte[] rawBytes;
    public String rawValue;
    public EventData calendarEvent;
}
