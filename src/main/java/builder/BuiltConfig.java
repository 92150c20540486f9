/* A built camera configuration. */
package builder;

import camera.FrozenOptions;

public final class BuiltConfig {
    /**
     * The options are kept as passed; this class adds no copying of its own.
     */
    public final FrozenOptions options;

    public BuiltConfig(FrozenOptions options) {
        this.options = options;
    }
}
