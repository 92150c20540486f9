/*
 * App-wide connection to the SunYard device service: binds it and keeps its proxy in connection.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import binding.ServiceBinder;

public class AppContext implements ServiceConnection {
    public static final String ACTION = "com.sunyard.api.DEVICE_SERVICE";
    public static final String PACKAGE = "com.sunyard.api";
    /**
     * Presenter sets this for one device type; the service proxy reaches connection only after the
     * system calls back.
     */
    public static AppContext instance;

    public Object connection;

    /**
     * Binding starts in the constructor but isn't finished when it returns; connection stays null
     * until onServiceConnected runs.
     */
    public AppContext(Context context) {
        context.bindService(new Intent(ACTION).setPackage(PACKAGE), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        connection = new ServiceBinder(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared on disconnect, so every user must check connection for null before each call.
        connection = null;
    }
}
