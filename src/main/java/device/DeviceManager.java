/*
 * Singleton connection to the MoreFun device service; service stays null until the Host connects.
 */
package device;

import android.content.Context;
import android.content.Intent;

import deviceservice.AuxLcdService;
import presenter.Presenter;
import service.Host;

public class DeviceManager {
    public static final String ACTION = "com.morefun.yapi.DEVICE_SERVICE";
    public static final String PACKAGE = "com.morefun.ysdk";
    /**
     * Created lazily by getInstance and never reset here, so every later caller shares the first
     * context and presenter.
     */
    public static DeviceManager instance;

    public final Context context;
    public final Presenter presenter;
    public AuxLcdService service;
    public boolean disposed;

    /**
     * The collaborators are stored before connect runs, so they already exist when the binding
     * callback arrives.
     */
    private DeviceManager(Context context, Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
        connect();
    }

    /**
     * Synchronized, so concurrent first calls build only one instance; later calls return it and
     * ignore their own arguments.
     */
    public static synchronized DeviceManager getInstance(Context context, Presenter presenter) {
        if (instance == null) {
            instance = new DeviceManager(context, presenter);
        }
        return instance;
    }

    /**
     * Each call binds through a new Host, which gets this manager so the connected service can be
     * set on it.
     */
    public void connect() {
        context.bindService(new Intent(ACTION).setPackage(PACKAGE), new Host(this), Context.BIND_AUTO_CREATE);
    }
}
