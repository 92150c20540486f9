/* Camera options: each key can be visited and read. */
package camera;

import builder.OptionCopier;

public interface OptionsSource {
    void forEachOption(OptionCopier copier);

    Object retrieveOption(String key);
}
