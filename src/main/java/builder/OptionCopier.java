/* Visits options; kind 0 copies each from the source into the adapter's mutable options. */
package builder;

import app.pos.PosDeviceAdapter;
import camera.OptionsSource;

public final class OptionCopier {
    public final int kind;
    public final PosDeviceAdapter adapter;
    public final OptionsSource source;

    public OptionCopier(int kind, PosDeviceAdapter adapter, OptionsSource source) {
        this.kind = kind;
        this.adapter = adapter;
        this.source = source;
    }

    public void copy(String key) {
        switch (kind) {
            case 0:
                adapter.getMutableConfig().insert(key, source.retrieveOption(key));
                break;
        }
    }
}
