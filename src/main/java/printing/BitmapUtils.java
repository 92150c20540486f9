/*
 * Bitmap helpers for printing and the second screen: load a file, inflate a text row, draw a view
 * at printer width, and scale an image to fit.
 */
package printing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import fonts.FontStyle;

public final class BitmapUtils {
    /** Printer width in pixels. */
    public static final int WIDTH = 384;

    public static Bitmap loadBitmap(String path) {
        // Returns null when the file can't be decoded, so callers must check for null before
        // printing.
        return BitmapFactory.decodeFile(path);
    }

    public static View inflateRow(Context context, int layoutId, String left, String centre, String right,
                                  int fontSize, FontStyle style) {
        // Inflated without a parent, so the root's layout params are dropped; the layout must hold
        // at least three TextView children in left, centre, right order.
        ViewGroup row = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        String[] texts = {left, centre, right};
        for (int i = 0; i < texts.length; i++) {
            TextView view = (TextView) row.getChildAt(i);
            view.setText(texts[i]);
            // The size is in sp, the default unit of TextView.
            view.setTextSize(fontSize);
            // FontStyle is in the order of Typeface.NORMAL, BOLD and ITALIC
            view.setTypeface(null, style.ordinal());
        }
        return row;
    }

    public static Bitmap toBitmap(View view) {
        // The width is forced to the printer's 384 pixels while the height is left unconstrained,
        // so the view grows as tall as its content needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure; without it the children have no positions when drawn.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap renderRows(Context context, int layoutId, List rows) {
        ViewGroup page = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        for (Object row : rows) {
            // Each row must be a View that has no parent yet; otherwise addView throws
            // IllegalStateException.
            page.addView((View) row);
        }
        return toBitmap(page);
    }

    public static Bitmap scaleToFit(Bitmap image, int width, int height) {
        // Takes the smaller ratio so both sides fit and the aspect ratio is kept; for example,
        // 800x400 into 384x384 scales by 0.48 to 384x192.
        float scale = Math.min((float) width / image.getWidth(), (float) height / image.getHeight());
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale),
            Math.round(image.getHeight() * scale), true);
    }
}
