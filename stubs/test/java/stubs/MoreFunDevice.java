/*
 * Stand-in for the MoreFun device service and its printer: reports the aux-LCD size, keeps the LCD
 * commands it gets and the images appended after init, prints them as one page (a PNG file) on
 * start, and calls the print listener back with code 1 and the result.
 */
package stubs;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MoreFunDevice extends Binder {
    public static final int NOTHING_TO_PRINT = -4;
    public final List<Bundle> commands = new ArrayList<>();
    public final List<Bitmap> images = new ArrayList<>();
    public final List<Bitmap> printed = new ArrayList<>();
    public File pageFile = new File("target", "morefun-page.png");
    private int result;

    public final Binder printer = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("com.morefun.yapi.device.printer.Printer");
            switch (code) {
                case 1 -> images.clear();
                case 2 -> images.add(data.readTypedObject(Bitmap.CREATOR));
                case 7 -> result = PrintedPage.print(images, printed, pageFile, NOTHING_TO_PRINT);
                case 3 -> PrintedPage.callBack(data.readStrongBinder(),
                    "com.morefun.yapi.device.printer.OnPrintListener", 1, result);
                default -> {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeNoException();
            if (code == 3) {
                reply.writeInt(result);
            }
            return true;
        }
    };

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface("com.morefun.yapi.engine.DeviceServiceEngine");
        switch (code) {
            case 1 -> {
                Bundle info = new Bundle();
                info.putString("AUX_LCD_SIZE", "480*320\n");
                reply.writeNoException();
                reply.writeBundle(info);
            }
            case 2 -> {
                reply.writeNoException();
                reply.writeStrongBinder(printer);
            }
            case 3 -> {
                commands.add(data.readBundle(getClass().getClassLoader()));
                reply.writeNoException();
            }
            default -> {
                return super.onTransact(code, data, reply, flags);
            }
        }
        return true;
    }
}
