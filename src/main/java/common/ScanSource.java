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

public interface ScanSource {
    DataRecord getReceiptInfo();

    LicenseInfo getAccountDetails();

    ValueHolder getLimits();

    BookmarkInfo getStatus();

    EmailInfo getTrack();

    Rect getBounds();

    Point[] getPoints();

    Entry getCardInfo();

    GeoInfo getTrackInfo();

    PhoneInfo getTrailer();

    String getMerchantId();

    int getCount();

    int getIndex();

    byte[] getRawData();

    String getName();

    DataRecord getBankInfo();
}
