/*
 * Proxy of the MoreFun device service: device information, aux-LCD commands and the printer.
 */
package deviceservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import morefun.MfPrinter;
import morefun.MfPrinterProxy;

public class AuxLcd extends BaseProxy implements AuxLcdService {
    public static final String DESCRIPTOR = "com.morefun.yapi.engine.DeviceServiceEngine";

    public AuxLcd(IBinder remote) {
        super(DESCRIPTOR, remote);
    }

    /**
     * Code 1: the reply holds one Bundle, read with this class's loader so that its contents can
     * be unparcelled.
     */
    public Bundle getDeviceInfo() throws RemoteException {
        Parcel reply = call(1, data());
        try {
            return reply.readBundle(getClass().getClassLoader());
        } finally {
            reply.recycle();
        }
    }

    /**
     * Code 2: wraps the returned binder in a printer proxy; each call makes a new proxy.
     */
    public MfPrinter getPrinter() throws RemoteException {
        Parcel reply = call(2, data());
        try {
            return new MfPrinterProxy(reply.readStrongBinder());
        } finally {
            reply.recycle();
        }
    }

    /**
     * Code 3: the command Bundle follows the token; call recycles the data and checks the reply
     * for a remote exception before the reply is recycled here.
     */
    public void sendCommand(Bundle command) throws RemoteException {
        Parcel data = data();
        data.writeBundle(command);
        call(3, data).recycle();
    }
}
