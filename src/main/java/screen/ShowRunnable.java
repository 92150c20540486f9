/* Second-screen task for the main thread; kind 9 clears the LCD with a blank white image. */
package screen;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.RemoteException;
import android.util.Log;

import app.printer.SecondScreen;

/**
 * Run on the main thread; run branches on kind and does nothing for any kind other than 9.
 */
public final class ShowRunnable implements Runnable {
    public final int kind;
    public final SecondScreen screen;

    public ShowRunnable(int kind, SecondScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                // The blank image takes the screen's own width and height so it covers the whole
                // LCD; eraseColor is needed because a new ARGB_8888 bitmap starts transparent, not
                // white.
                Bitmap blank = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888);
                blank.eraseColor(Color.WHITE);
                try {
                    screen.showImage(blank);
                } catch (RemoteException e) {
                    Log.e("FlutterPresenterPlugin:MFSecondScreen", "clear screen", e);
                }
                break;
        }
    }
}
