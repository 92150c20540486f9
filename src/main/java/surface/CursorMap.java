/* Cursor names to system icon types. */
package surface;

import java.util.HashMap;

public class CursorMap extends HashMap<String, Object> {
    public final int kind;

    public CursorMap(int kind) {
        this.kind = kind;
    }
}
