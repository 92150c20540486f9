/* Proxy of the MoreFun printer service; codes 3 and 7 are sent by DevicePrinter itself. */
package morefun;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

public class MfPrinterProxy extends BaseProxy implements MfPrinter {
    public MfPrinterProxy(IBinder remote) {
        super("com.morefun.yapi.device.printer.Printer", remote);
    }

    public void initPrinter() throws RemoteException {
        call(1, data()).recycle();
    }

    public void appendImage(Bitmap image) throws RemoteException {
        Parcel data = data();
        data.writeTypedObject(image, 0);
        call(2, data).recycle();
    }
}
