/* Stand-in for the Flutter engine's renderer: keeps the display listeners added to it. */
package io.flutter.embedding.engine.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

public class l_2 {
    public final Set<Object> listeners = new LinkedHashSet<>();

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void e(Object listener) {
        listeners.remove(listener);
    }
}
