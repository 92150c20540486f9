/* The values read from a barcode result. */
package common;

import android.graphics.Point;
import android.graphics.Rect;

import barcode.BookmarkInfo;
import barcode.EmailInfo;
import barcode.Entry;
import barcode.GeoInfo;
import barcode.LicenseInfo;
import barcode.PhoneInfo;
import data.DataRecord;
import platform.ValueHolder;

/**
 * Most getters match a ScanResult field by content, for example getRawData to rawBytes; contact
 * and calendar event both come back as kinded DataRecords, and SMS as a ValueHolder.
 */
public interface ScanSource {
    DataRecord getContactInfo();

    LicenseInfo getDriverLicense();

    ValueHolder getSms();

    BookmarkInfo getUrl();

    EmailInfo getEmail();

    /**
     * ScanResult has no bounds field; there the corner points carry the position.
     */
    Rect getBounds();

    Point[] getPoints();

    Entry getWifi();

    GeoInfo getGeoPoint();

    PhoneInfo getPhone();

    String getDisplayValue();

    int getValueType();

    int getFormat();

    byte[] getRawData();

    String getRawValue();

    DataRecord getCalendarEvent();
}
