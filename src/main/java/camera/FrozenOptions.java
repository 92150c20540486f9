/* Immutable camera options. */
package camera;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import builder.OptionCopier;

public class FrozenOptions implements OptionsSource {
    protected final Map<String, Object> options;

    protected FrozenOptions(Map<String, Object> options) {
        this.options = options;
    }

    public static FrozenOptions copyOf(MutableOptions source) {
        // Copies into a new LinkedHashMap, which keeps insertion order and detaches from the
        // source, then wraps it as unmodifiable, so later inserts into the source do not show
        // here.
        return new FrozenOptions(Collections.unmodifiableMap(new LinkedHashMap<>(source.options)));
    }

    @Override
    public void forEachOption(OptionCopier copier) {
        // Hands each key, in insertion order, to the copier, which reads the value from its own
        // source.
        for (String key : options.keySet()) {
            copier.copy(key);
        }
    }

    @Override
    public Object retrieveOption(String key) {
        return options.get(key);
    }
}
