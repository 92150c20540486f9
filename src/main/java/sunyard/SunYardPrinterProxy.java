/* Proxy of the SunYard printer service; codes 2, 7 and 8 are sent by DevicePrinter itself. */
package sunyard;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

public class SunYardPrinterProxy extends BaseProxy implements SunYardPrinter {
    public SunYardPrinterProxy() {
        super("com.sunyard.api.printer.IPrinter", null);
    }

    public void printImage(Bundle options, byte[] image) throws RemoteException {
        Parcel data = data();
        data.writeBundle(options);
        data.writeByteArray(image);
        call(3, data).recycle();
    }
}
