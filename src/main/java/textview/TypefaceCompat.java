/* Typeface with a given weight and slant. */
package textview;

import android.graphics.Typeface;

public final class TypefaceCompat {
    public static Typeface create(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
