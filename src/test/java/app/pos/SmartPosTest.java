/*
 * Robolectric tests for the SmartPos path. One reads the device serial through the SDK bridge, and
 * also checks the error when its JNI object is missing. The other prints the example receipt and
 * compares, line by line, the page file that the printer writes.
 */
package app.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import presenter.Presenter;
import sdk.SdkBridge;
import sdk.SmartPosJni;
import smartpos.ZcsPrinter;

@RunWith(RobolectricTestRunner.class)
public class SmartPosTest {
    Presenter presenter;

    @Before
    public void setUp() {
        // Each test gets a fresh presenter over the devices that the example host registers, set
        // to the SmartPos type.
        presenter = new Presenter(ExampleHost.registerDevices(), Presenter.DeviceType.SmartPos);
    }

    @Test
    public void readsTheSerialAfterThePrefix() throws Exception {
        assertEquals("SN12345", PosDeviceAdapter.initSdk().readSerialNumber());

        SmartPosJni jni = SdkBridge.jni;
        // Clearing the shared JNI field makes the serial read fail with status -1001. The finally
        // block puts the field back so later tests still reach the SDK.
        SdkBridge.jni = null;
        try {
            Exception e = assertThrows(Exception.class, () -> PosDeviceAdapter.initSdk().readSerialNumber());
            assertEquals("get device serial failed = -1001", e.getMessage());
        } finally {
            SdkBridge.jni = jni;
        }
    }

    @Test
    public void printsReceiptThroughTheDevice() throws Exception {
        PosDeviceAdapter helper = PosDeviceAdapter.getPrintHelper(presenter);
        assertTrue(helper.target instanceof ZcsPrinter);

        helper.printReceiptData(new JSONObject(Files.readString(Path.of("examples/receipt.json"))));

        // The expected lines follow examples/receipt.json: three text rows, each with its size and
        // style, then one 48x24 image.
        assertEquals(List.of(
            "text size=24 style=1: |CORNER SHOP|",
            "text size=18 style=0: Total||12.50",
            "text size=16 style=0: Thank you||",
            "image 48x24"), Files.readAllLines(Path.of("target/smartpos-page.txt")));
        // nothing left to print: the device's error status
        assertEquals(-4, ((ZcsPrinter) helper.target).startPrinting());
    }
}
