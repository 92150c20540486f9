/* Camera options that can be added to. */
package camera;

import java.util.LinkedHashMap;

public class MutableOptions extends FrozenOptions {
    private MutableOptions() {
        super(new LinkedHashMap<>());
    }

    public static MutableOptions create() {
        return new MutableOptions();
    }

    /**
     * Writes into the inherited map; a repeated key replaces its value but keeps its first
     * position in iteration order.
     */
    public void insert(String key, Object value) {
        options.put(key, value);
    }
}
