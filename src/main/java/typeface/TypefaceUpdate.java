/* Sets a typeface on a text view when run. */
package typeface;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies a typeface and style to a TextView when posted; because it touches a view, it belongs on
 * the main thread.
 */
public final class TypefaceUpdate implements Runnable {
    public final TextView view;
    public final Typeface typeface;
    public final int style;
    public final int kind;

    public TypefaceUpdate(TextView view, Typeface typeface, int style, int kind) {
        this.view = view;
        this.typeface = typeface;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public void run() {
        // If the typeface lacks the requested style bits, setTypeface turns on fake bold or italic
        // in the paint.
        view.setTypeface(typeface, style);
    }
}
