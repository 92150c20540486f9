/*
 * The plug-in object and its start: keeps the application and the device type, and connects the
 * device for that type.
 */
package presenter;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.pos.PosDeviceAdapter;
import connection.AppContext;
import device.DeviceManager;

public class Presenter {
    public enum DeviceType { SmartPos, MoreFun, SunYard }

    public final Context context;
    public final Application application;
    public final DeviceType deviceType;

    /**
     * Starts exactly one device path by type: the device manager singleton, an app-wide service
     * binding, or SDK initialisation; both bound services connect later, asynchronously.
     */
    public Presenter(Application application, DeviceType deviceType) {
        this.application = application;
        // The same application object is kept under both types.
        this.context = application;
        this.deviceType = deviceType;
        if (deviceType == DeviceType.MoreFun) {
            DeviceManager.getInstance(application, this);
        } else if (deviceType == DeviceType.SunYard) {
            AppContext.instance = new AppContext(application);
        } else if (deviceType == DeviceType.SmartPos) {
            PosDeviceAdapter.initSdk();
        }
    }

    /**
     * Logs at debug level under a fixed tag.
     */
    public void log(String message) {
        Log.d("FlutterPresenterPlugin", message);
    }

    /**
     * Joins where with the throwable's toString; for example "print" and an IllegalStateException
     * with message "x" give "print: java.lang.IllegalStateException: x".
     */
    public static String formatError(String where, Throwable e) {
        return where + ": " + e;
    }
}
