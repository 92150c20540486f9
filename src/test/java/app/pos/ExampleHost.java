/*
 * Example host: does the Flutter host's part for the device in -Ddevice (SmartPos, MoreFun or
 * SunYard). It binds the device stand-ins, starts the plug-in, prints the serial number on
 * SmartPos, prints the receipt file in -Dreceipt and, on MoreFun, shows the result file in -Dresult
 * on the second screen. Run by name only: mvn test -Dtest=ExampleHost -Ddevice=MoreFun ...
 */
package app.pos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.printer.SecondScreen;
import connection.AppContext;
import device.DeviceManager;
import java.nio.file.Files;
import java.nio.file.Path;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import presenter.Presenter;
import stubs.MoreFunDevice;
import stubs.SunYardDevice;

@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    public static MoreFunDevice moreFun;
    public static SunYardDevice sunYard;

    /** Binds new device stand-ins where the plug-in binds its device services. */
    public static Application registerDevices() {
        Application app = RuntimeEnvironment.getApplication();
        moreFun = new MoreFunDevice();
        sunYard = new SunYardDevice();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            new Intent(DeviceManager.ACTION).setPackage(DeviceManager.PACKAGE),
            new ComponentName(DeviceManager.PACKAGE, "DeviceService"), moreFun);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            new Intent(AppContext.ACTION).setPackage(AppContext.PACKAGE),
            new ComponentName(AppContext.PACKAGE, "DeviceService"), sunYard);
        PosDeviceAdapter.printHelper = null;
        DeviceManager.instance = null;
        AppContext.instance = null;
        return app;
    }

    /** Starts the plug-in for a device and lets its services connect. */
    public static Presenter start(Application app, Presenter.DeviceType type) {
        Presenter presenter = new Presenter(app, type);
        shadowOf(Looper.getMainLooper()).idle();
        return presenter;
    }

    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Presenter.DeviceType type = Presenter.DeviceType.valueOf(System.getProperty("device", "MoreFun"));
        Presenter presenter = start(registerDevices(), type);
        if (type == Presenter.DeviceType.SmartPos) {
            System.out.println("serial number: " + PosDeviceAdapter.initSdk().readSerialNumber());
        }
        String receipt = System.getProperty("receipt");
        if (receipt != null) {
            PosDeviceAdapter.getPrintHelper(presenter).printReceiptData(new JSONObject(Files.readString(Path.of(receipt))));
        }
        String result = System.getProperty("result");
        if (result != null && type == Presenter.DeviceType.MoreFun) {
            new SecondScreen(presenter).showResult(new JSONObject(Files.readString(Path.of(result))));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
