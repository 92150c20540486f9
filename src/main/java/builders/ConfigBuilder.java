/* Builds a camera configuration from mutable options. */
package builders;

import camera.MutableOptions;

public interface ConfigBuilder {
    MutableOptions getMutableConfig();
}
