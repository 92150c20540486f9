/*
 * The ServiceConnection of a DeviceManager: keeps the device-service proxy and watches its binder.
 */
package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.printer.DeathRecipientHandler;
import device.DeviceManager;
import deviceservice.AuxLcd;
import presenter.Presenter;

/**
 * Fills manager.service with an AuxLcd proxy on connect and sets it back to null on disconnect, so
 * callers must check it before use.
 */
public class Host implements ServiceConnection {
    public final DeviceManager manager;

    public Host(DeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The proxy is stored before linkToDeath, so it is in place even if linking fails.
        manager.service = new AuxLcd(binder);
        try {
            // The death recipient gets this Host, tying binder death back to this connection;
            // linkToDeath throws RemoteException on a binder that is already dead, and that is
            // logged, not rethrown.
            binder.linkToDeath(new DeathRecipientHandler(this), 0);
        } catch (RemoteException e) {
            manager.presenter.log(Presenter.formatError("Host::onServiceConnected", e));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.service = null;
    }
}
