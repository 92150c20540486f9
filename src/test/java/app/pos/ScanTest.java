/*
 * Checks the scan-result role of PosDeviceAdapter, which wraps a ScanResult and converts each of
 * its parts into the records its getters return, and the scanner-options role, which builds a
 * model event. One test fills every field and reads each getter back. Another shows every part
 * getter returning null on an empty result. The last checks which model type createEvent picks,
 * depending on whether the model file can be found through the thread's context class loader.
 */
package app.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Point;
import android.graphics.Rect;

import barcode.EmailInfo;
import barcode.Entry;
import barcode.LicenseInfo;
import barcode.PhoneInfo;
import barcode.TextValue;
import common.ContactData;
import common.DateTimeData;
import common.EmailData;
import common.EventData;
import common.GeoData;
import common.LicenseData;
import common.ModelType;
import common.NameData;
import common.PhoneData;
import common.ScanResult;
import common.ScannerOptions;
import common.SmsData;
import common.UrlData;
import common.WifiData;
import data.DataRecord;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.List;
import models.ModelCheck;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Builds a phone entry of type 2 with the given number, used both for contact phones and for
     * the result's own phone.
     */
    static PhoneData phone(String number) {
        PhoneData phone = new PhoneData();
        phone.type = 2;
        phone.number = number;
        return phone;
    }

    @Test
    public void readsEveryValueOfAResult() {
        ScanResult result = new ScanResult();
        ContactData contact = result.contactInfo = new ContactData();
        contact.name = new NameData();
        contact.name.first = "Ada";
        contact.organization = "Shop";
        // Null entries are dropped: with a null in the middle, "222" ends up at index 1 of the
        // phone list.
        contact.phones = new PhoneData[] {phone("111"), null, phone("222")};
        // The result's email is also the contact's second email; after the leading null is
        // dropped, the contact's email list has one item.
        contact.emails = new EmailData[] {null, result.email = new EmailData()};
        result.email.address = "a@shop.test";
        contact.urls = new String[] {"https://shop.test"};
        LicenseData license = result.driverLicense = new LicenseData();
        license.lastName = "Lovelace";
        license.issuingCountry = "GB";
        result.sms = new SmsData();
        result.sms.message = "hi";
        result.sms.phoneNumber = "333";
        result.url = new UrlData();
        result.url.url = "https://shop.test";
        result.wifi = new WifiData();
        result.wifi.ssid = "shop";
        result.wifi.encryptionType = 2;
        result.geoPoint = new GeoData();
        result.geoPoint.lat = 51.5;
        result.phone = phone("444");
        EventData event = result.calendarEvent = new EventData();
        event.summary = "Sale";
        event.start = new DateTimeData();
        event.start.rawValue = "20261216";
        // The corner points span x 5 to 20 and y 2 to 30, so getBounds gives Rect(5, 2, 20, 30),
        // the smallest box around them.
        result.cornerPoints = new Point[] {new Point(5, 9), new Point(20, 2), new Point(11, 30)};
        result.rawValue = "raw";
        result.rawBytes = new byte[] {1, 2};
        result.displayValue = "shown";
        result.format = 256;
        result.valueType = 4;
        // Kind 0 with a ScanResult selects the scan-result role.
        PosDeviceAdapter source = new PosDeviceAdapter(0, result);

        DataRecord contactRecord = source.getContactInfo();
        assertEquals(4, contactRecord.kind);
        // The contact record has kind 4: values[0] is the name record with the first name at slot
        // 3, values[1] the organisation, values[3] the phones, values[4] the emails and values[5]
        // the URLs.
        assertEquals("Ada", ((DataRecord) contactRecord.values[0]).values[3]);
        assertEquals("Shop", contactRecord.values[1]);
        assertEquals("222", ((List<PhoneInfo>) contactRecord.values[3]).get(1).number);
        assertEquals(1, ((List<EmailInfo>) contactRecord.values[4]).size());
        assertEquals(List.of("https://shop.test"), contactRecord.values[5]);
        LicenseInfo licence = source.getDriverLicense();
        assertEquals("Lovelace", licence.lastName);
        assertEquals("GB", licence.issuingCountry);
        // getSms carries the sender's number in its extra field.
        assertEquals("333", source.getSms().extra);
        assertEquals("https://shop.test", source.getUrl().url);
        assertEquals("a@shop.test", source.getEmail().address);
        assertEquals(new Rect(5, 2, 20, 30), source.getBounds());
        // getPoints hands back the result's own corner-point array.
        assertSame(result.cornerPoints, source.getPoints());
        Entry wifi = source.getWifi();
        assertEquals("shop", wifi.ssid);
        // The Wi-Fi encryption type comes through as the entry's type, 2 here.
        assertEquals(2, wifi.type);
        assertEquals(51.5, source.getGeoPoint().lat, 0);
        assertEquals("444", source.getPhone().number);
        assertEquals("shown", source.getDisplayValue());
        assertEquals(4, source.getValueType());
        assertEquals(256, source.getFormat());
        assertArrayEquals(new byte[] {1, 2}, source.getRawData());
        assertEquals("raw", source.getRawValue());
        DataRecord calendar = source.getCalendarEvent();
        assertEquals("Sale", calendar.values[0]);
        // The start value is wrapped in a TextValue at slot 5; no end was set, so slot 6 is null.
        assertEquals("20261216", ((TextValue) calendar.values[5]).value);
        assertNull(calendar.values[6]);
    }

    @Test
    public void givesNullWhereAPartIsAbsent() {
        // On an empty ScanResult, each part getter gives null rather than an empty record;
        // getBounds is null with no corner points.
        PosDeviceAdapter source = new PosDeviceAdapter(0, new ScanResult());
        assertNull(source.getContactInfo());
        assertNull(source.getDriverLicense());
        assertNull(source.getSms());
        assertNull(source.getUrl());
        assertNull(source.getEmail());
        assertNull(source.getBounds());
        assertNull(source.getWifi());
        assertNull(source.getGeoPoint());
        assertNull(source.getPhone());
        assertNull(source.getCalendarEvent());
    }

    @Test
    public void makesAnEventForTheBundledOrDownloadedModel() throws Exception {
        ScannerOptions options = new ScannerOptions() { };
        // createEvent builds a kind 14 record that holds the options; when no model file is found,
        // the thin model type is chosen.
        DataRecord record = new PosDeviceAdapter(0, options).createEvent().record;
        assertEquals(14, record.kind);
        assertEquals(ModelType.TYPE_THIN, record.modelType);
        assertSame(options, record.options.holder.m);

        File dir = Files.createTempDirectory("model").toFile();
        // ModelCheck.MODEL may name a path with directories, hence mkdirs on its parent.
        File model = new File(dir, ModelCheck.MODEL);
        model.getParentFile().mkdirs();
        model.createNewFile();
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // A class loader rooted at the temp directory makes the model file findable, which
        // switches the event to TYPE_THICK; the old loader is restored in finally so later tests
        // see the default again.
        thread.setContextClassLoader(new URLClassLoader(new URL[] {dir.toURI().toURL()}, loader));
        try {
            assertEquals(ModelType.TYPE_THICK, new PosDeviceAdapter(0, options).createEvent().record.modelType);
        } finally {
            thread.setContextClassLoader(loader);
        }
    }
}
