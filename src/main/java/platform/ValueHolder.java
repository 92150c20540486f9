/* A kinded value: 6 an SMS (message, phone number), 15 a text field. */
package platform;

import android.widget.EditText;

public final class ValueHolder {
    public final int kind;
    public final Object value;
    public final Object extra;

    public ValueHolder(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    public ValueHolder(EditText view) {
        this(15, view, null);
    }
}
