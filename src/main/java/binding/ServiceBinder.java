/* Proxy of the SunYard device service. */
package binding;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

public class ServiceBinder extends BaseProxy {
    public ServiceBinder(IBinder remote) {
        super("com.sunyard.api.IDeviceService", remote);
    }

    /**
     * Sends transaction code 1 with only the interface token and reads one strong binder from the
     * reply; the reply is recycled even if that read throws.
     */
    public IBinder getPrinterBinder() throws RemoteException {
        Parcel reply = call(1, data());
        try {
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
        }
    }
}
