/* Mouse cursor of a view; cursorIds maps cursor names to system icons. */
package platform;

import java.util.HashMap;

public class MouseCursorPlugin {
    public static HashMap<String, Object> cursorIds;
    public final Object view;

    public MouseCursorPlugin(Object view) {
        this.view = view;
    }
}
