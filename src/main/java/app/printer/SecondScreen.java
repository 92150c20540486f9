/*
 * Draws bitmaps on a device's auxiliary LCD. showResult lays out a title and key/value rows from
 * JSON, and showImage fits the picture to half the reported screen size before lighting, showing
 * and flushing the display. Built from a TextViewState, the same class instead applies a typeface:
 * width and height become the typeface arguments and device a weak reference to the target
 * TextView. Which constructor was used decides which methods can run, because each one casts the
 * fields to different types.
 */
package app.printer;

import typeface.TypefaceUpdate;

import tasks.ErrorReporter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import textview.TypefaceCompat;
import textview.TextViewState;

import printing.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.pos.R;
import presenter.Presenter;
import screen.ShowRunnable;
import deviceservice.AuxLcd;
import deviceservice.AuxLcdService;
import device.DeviceManager;
import fonts.FontStyle;

/**
 * This class a tool for show images on second screen.
 */
public final class SecondScreen {

    /**
     * Holds a Presenter or a TextViewState, depending on the constructor.
     */
    public final Object presenter;

    /**
     * Holds the AuxLcdService, which is null if the lookup failed, or a WeakReference to a
     * TextView.
     */
    public final Object device;

    /**
     * width and height start as fallback screen dimensions, and every showImage that reads a size
     * from the device overwrites them.
     */
    public int width = 282;

    public int height = 240;

    /**
     * Constructs the second screen for the presenter's device service.
     */
    public SecondScreen(Presenter presenter) {
        Object device;
        this.presenter = presenter;
        try {
            // Any failure getting the service is logged and reported on the main thread through
            // ErrorReporter, leaving device null.
            device = DeviceManager.getInstance(presenter.context, presenter).service;
        } catch (Throwable e) {
            Log.e("FlutterPresenterPlugin:MFSecondScreen", "second screen error", e);
            if (presenter != null) {
                String message = Presenter.formatError("MFSecondScreen::MFSecondScreen", e);
                new Handler(Looper.getMainLooper()).post(new ErrorReporter(17, presenter, message));
            }
            device = null;
        }
        this.device = device;
    }

    /**
     * Posts the screen task to the main thread.
     */
    public void clearScreen() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ShowRunnable(9, this));
    }

    /**
     * Applies typeface.
     */
    public void applyTypeface(Typeface tf) {
        // On API 28 and later, a width of -1 leaves the typeface unchanged; otherwise width and
        // the italic bit of height are passed to TypefaceCompat.create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int width = this.width;
            if (width != -1) {
                tf = TypefaceCompat.create(tf, width, (this.height & Typeface.ITALIC) != 0);
            }
        }
        TextViewState a = (TextViewState) this.presenter;
        // The typeface is applied only while a font is pending. An attached view gets it through a
        // posted TypefaceUpdate, and a detached one gets it directly.
        if (a.fontPending) {
            a.typeface = tf;
            TextView view = (TextView) ((WeakReference) this.device).get();
            if (view != null) {
                if (view.isAttachedToWindow()) {
                    view.post(new TypefaceUpdate(view, tf, a.style, 3));
                } else {
                    view.setTypeface(tf, a.style);
                }
            }
        }
    }

    /**
     * Shows an image on the auxiliary LCD, scaling it down when it does not fit.
     *
     * @param image - image to show
     */
    public void showImage(Bitmap image) throws RemoteException {
        AuxLcdService disp = (AuxLcdService) device;
        String actual;
        Log.d("FlutterPresenterPlugin:MFSecondScreen", "showing image");
        actual = "";
        try {
            Bundle devdata = ((AuxLcd) disp).getDeviceInfo();
            // Any failure reading the size leaves actual empty, so the last known width and height
            // are used.
            actual = devdata.getString("AUX_LCD_SIZE").replace("\n", "");
        } catch (Exception e) {
        }
        Log.d("FlutterPresenterPlugin:MFSecondScreen", "image is " + image.getWidth() + "x" + image.getHeight());
        if (actual != null && !actual.isEmpty()) {
            Log.d("FlutterPresenterPlugin:MFSecondScreen", "got real device size");
            String[] segs = actual.split("\\*");
            width = Integer.parseInt(segs[0]);
            height = Integer.parseInt(segs[1]);
            // The usable area is half the reported size rounded up, so 480*320 gives 240x160, and
            // a width of 481 gives 241.
            width = width - (width / 2);
            height = height - (height / 2);
        }
        Log.d("FlutterPresenterPlugin:MFSecondScreen", "screen is " + width + "x" + height);

        // Only images larger than the area in either dimension are scaled; smaller ones are shown
        // at their own size.
        if (image.getHeight() > height || image.getWidth() > width) {
            Log.d("FlutterPresenterPlugin:MFSecondScreen", "resizing the image");
            image = BitmapUtils.scaleToFit(image, this.width, this.height);
            Log.d("FlutterPresenterPlugin:MFSecondScreen", "image is " + image.getWidth() + "x" + image.getHeight());
        }
        Log.d("FlutterPresenterPlugin:MFSecondScreen", "showing the image");
        Log.d("FlutterPresenterPlugin:MFSecondScreen", "showAuxLcdBitmap23");
        AuxLcd lcd = (AuxLcd) disp;
        Bundle param;
        param = new Bundle();
        // Light, show and flush are separate commands sent in that order, each with its own
        // Bundle.
        param.putBoolean("LIGHT_AUXLCD", true);
        lcd.sendCommand(param);
        param = new Bundle();
        param.putBoolean("SHOW_AUXLCD", true);
        param.putParcelable("AUXLCD_BITMAP", image);
        lcd.sendCommand(param);
        param = new Bundle();
        param.putBoolean("FLUSH_AUXLCD", true);
        lcd.sendCommand(param);
    }


    /**
     * Shows result on 2nd screen.
     */
    public void showResult(JSONObject body) throws RemoteException, JSONException {
        Log.d("FlutterPresenterPlugin:MFSecondScreen", "calling show mfShowResult21");
        // data and data.details are required, and getJSONObject throws JSONException if either is
        // missing.
        JSONObject data = body.getJSONObject("data");
        JSONObject details = data.getJSONObject("details");
        String title = data.optString("title", null);
        String message = data.optString("successMessage");
        Log.d("FlutterPresenterPlugin:MFSecondScreen", "mfShowResult - processing");

        ArrayList items = new ArrayList<>();
        Presenter presenter = (Presenter) this.presenter;
        // The title goes bold in the centre slot at size 16. Each detail then becomes a row with
        // the key on the left and the value on the right, in the order JSONObject.keys returns
        // them.
        if (title != null) {
            Log.d("FlutterPresenterPlugin:MFSecondScreen", "adding title");
            items.add(BitmapUtils.inflateRow(
                presenter.context, R.layout.second_screen_row, "", title, "", 16, FontStyle.BOLD));
        }

        Iterator<String> keys = details.keys();
        Log.d("FlutterPresenterPlugin:MFSecondScreen", "adding items");
        while (keys.hasNext()) {
            String key = keys.next();
            String value = details.optString(key, "");
            items.add(BitmapUtils.inflateRow(
                presenter.context, R.layout.second_screen_row, key, "", value, 16, FontStyle.NORMAL));
        }
        // All rows are rendered into one bitmap and shown through showImage, so the same scaling
        // applies.
        showImage(BitmapUtils.renderRows(presenter.context, R.layout.second_screen_page, items));
    }

    /**
     * Constructs a typeface callback for the text view referenced by {@code device}.
     */
    public SecondScreen(TextViewState textState, int width, int height, WeakReference device) {
        this.presenter = textState;
        this.width = width;
        this.height = height;
        this.device = device;
    }
}
