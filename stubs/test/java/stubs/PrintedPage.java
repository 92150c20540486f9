/* Helpers of the printer stand-ins: the kept images printed as one PNG page, and a listener call-back. */
package stubs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class PrintedPage {
    /** Moves the kept images to printed and saves them as a page: 0, or nothing when there were none. */
    public static int print(List<Bitmap> images, List<Bitmap> printed, File file, int nothing) {
        printed.clear();
        printed.addAll(images);
        images.clear();
        if (printed.isEmpty()) {
            return nothing;
        }
        save(printed, file);
        return 0;
    }

    /** Stacks the parts top to bottom into one white page and writes it to file as PNG. */
    private static void save(List<Bitmap> parts, File file) {
        int width = 1;
        int height = 0;
        for (Bitmap part : parts) {
            width = Math.max(width, part.getWidth());
            height += part.getHeight();
        }
        Bitmap page = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        int top = 0;
        for (Bitmap part : parts) {
            int[] pixels = new int[part.getWidth() * part.getHeight()];
            part.getPixels(pixels, 0, part.getWidth(), 0, 0, part.getWidth(), part.getHeight());
            page.setPixels(pixels, 0, part.getWidth(), 0, top, part.getWidth(), part.getHeight());
            top += part.getHeight();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a listener binder with the interface token and, when given, one int. */
    public static void callBack(IBinder listener, String descriptor, int code, Integer arg) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            if (arg != null) {
                data.writeInt(arg);
            }
            listener.transact(code, data, reply, 0);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
