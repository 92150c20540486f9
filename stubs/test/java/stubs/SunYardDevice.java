/*
 * Stand-in for the SunYard device service and its printer: hands out the printer, which keeps the
 * PNG images it gets, prints them as one page (a PNG file) on start and calls the listener back:
 * code 1 on success, code 2 with an error code when there was nothing to print.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SunYardDevice extends Binder {
    public static final int NOTHING_TO_PRINT = 0xF4;
    public final List<Bitmap> images = new ArrayList<>();
    public final List<Bitmap> printed = new ArrayList<>();
    public File pageFile = new File("target", "sunyard-page.png");
    public int setup;
    private int status;

    public Binder printer = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("com.sunyard.api.printer.IPrinter");
            switch (code) {
                case 2 -> setup = data.readInt();
                case 3 -> {
                    data.readBundle(getClass().getClassLoader());
                    byte[] png = data.createByteArray();
                    images.add(BitmapFactory.decodeByteArray(png, 0, png.length));
                }
                case 7 -> {
                    data.readInt();
                    status = PrintedPage.print(images, printed, pageFile, NOTHING_TO_PRINT);
                }
                case 8 -> PrintedPage.callBack(data.readStrongBinder(), "com.sunyard.api.printer.OnPrintListener",
                    status == 0 ? 1 : 2, status == 0 ? null : status);
                default -> {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeNoException();
            return true;
        }
    };

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.sunyard.api.IDeviceService");
        reply.writeNoException();
        reply.writeStrongBinder(printer);
        return true;
    }
}
