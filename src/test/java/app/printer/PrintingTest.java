package app.printer;

import static app.pos.ExampleHost.logged;
import static app.pos.ExampleHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.pos.ExampleHost;
import app.pos.PosDeviceAdapter;
import connection.AppContext;
import device.DeviceManager;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import presenter.Presenter;
import sunyard.SunYardPrinter;

@RunWith(RobolectricTestRunner.class)
public class PrintingTest {
    /**
     * The JSON uses single quotes, which org.json accepts. The second item has no text, so only
     * three text rows and the image are expected to reach the device.
     */
    static final String RECEIPT = "{'receipt_data': ["
        + "{'type': 'text', 'text': 'SHOP', 'font_size': 24, 'align': 'centre', 'font_style': 'bold'},"
        + "{'type': 'text', 'font_size': 16, 'align': 'left'},"
        + "{'type': 'text', 'text': 'Total\\t12.50', 'font_size': 18, 'align': 'left'},"
        + "{'type': 'text', 'text': 'Thank you', 'font_size': 16, 'align': 'left'},"
        + "{'type': 'image', 'file_path': 'examples/logo.png'}]}";

    Application app;

    @Before
    public void setUp() {
        app = ExampleHost.registerDevices();
    }

    @Test
    public void printsReceiptOnMoreFun() throws Exception {
        Presenter presenter = start(app, Presenter.DeviceType.MoreFun);
        assertNotNull(DeviceManager.instance.service);
        PosDeviceAdapter helper = PosDeviceAdapter.getPrintHelper(presenter);
        // For MoreFun the helper's printer has printerType 0. The direct construction below passes
        // 1 to get the SunYard printer.
        assertEquals(0, ((DevicePrinter) helper.target).printerType);

        helper.printReceiptData(new JSONObject(RECEIPT));

        // the item without text is logged and skipped: three text rows, then the image
        assertTrue(logged("print text"));
        assertEquals(4, ExampleHost.moreFun.printed.size());
        // Text rows arrive 384 pixels wide, while the image row keeps its own 48-pixel width.
        assertEquals(384, ExampleHost.moreFun.printed.get(0).getWidth());
        assertEquals(48, ExampleHost.moreFun.printed.get(3).getWidth());
        assertTrue(logged("prinitng finished with error 0"));
    }

    @Test
    public void printsReceiptOnSunYard() throws Exception {
        Presenter presenter = start(app, Presenter.DeviceType.SunYard);
        assertNotNull(AppContext.instance.connection);
        PosDeviceAdapter helper = PosDeviceAdapter.getPrintHelper(presenter);
        assertEquals(10, ExampleHost.sunYard.setup);

        helper.printReceiptData(new JSONObject(RECEIPT));

        assertEquals(4, ExampleHost.sunYard.printed.size());
        assertEquals(24, ExampleHost.sunYard.printed.get(3).getHeight());
        assertTrue(logged("prinitng finished OK"));

        // a start with nothing sent gets the error call-back
        assertEquals(0, ((DevicePrinter) helper.target).startPrinting());
        assertTrue(logged("prinitng finished with error 244"));
    }

    @Test
    public void retriesAPrinterThatCouldNotBeMade() {
        for (Presenter.DeviceType type : new Presenter.DeviceType[] {Presenter.DeviceType.MoreFun, Presenter.DeviceType.SunYard}) {
            // a print before the device service is bound gets no printer, and none is kept
            Presenter presenter = new Presenter(ExampleHost.registerDevices(), type);
            assertNull(PosDeviceAdapter.getPrintHelper(presenter).target);
            // Running the main looper's queued work lets the service connection complete, so the
            // next getPrintHelper call can build a printer.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(PosDeviceAdapter.getPrintHelper(presenter).target);
        }
    }

    @Test
    public void reachesTheSunYardPrinterThroughItsBinder() throws Exception {
        Presenter presenter = start(app, Presenter.DeviceType.SunYard);
        // a printer service in this process is wrapped like a remote one
        Binder binder = ExampleHost.sunYard.printer;
        // attachInterface registers the lambda as the local interface for the IPrinter descriptor,
        // so queryLocalInterface on this binder returns it instead of null.
        binder.attachInterface((SunYardPrinter) () -> binder, "com.sunyard.api.printer.IPrinter");
        new DevicePrinter(presenter, 1);
        assertEquals(10, ExampleHost.sunYard.setup);
        // a service that hands out no printer is a remote error
        ExampleHost.sunYard.printer = null;
        assertThrows(RemoteException.class, () -> new DevicePrinter(presenter, 1));
    }

    @Test
    public void picksNoPrinterForAnUnknownDevice() {
        // A null device type gives the helper no target. The exception it caught is expected in
        // the PrintHelper log, with its throwable attached.
        PosDeviceAdapter helper = PosDeviceAdapter.getPrintHelper(new Presenter(app, null));
        assertNull(helper.target);
        assertTrue(ShadowLog.getLogsForTag("FlutterPresenterPlugin:PrintHelper").stream()
            .anyMatch(item -> item.throwable != null));
    }

    @Test
    public void leavesUnknownCallBacksToBinder() throws Exception {
        for (int kind : new int[] {0, 1}) {
            Parcel data = Parcel.obtain();
            // Code 5 is expected to be handled by neither listener kind, so transact falls through
            // to Binder and returns false.
            assertFalse(new PrintListenerStub(kind).transact(5, data, Parcel.obtain(), 0));
        }
    }
}
