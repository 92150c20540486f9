/* Font state of a text view: whether a font is pending, its typeface and style. */
package textview;

import android.graphics.Typeface;

public class TextViewState {
    public boolean fontPending;
    public Typeface typeface;
    public int style;
}
