/* Handles keyboard channel messages for its adapter. */
package platform;

import app.pos.PosDeviceAdapter;

public final class KeyEventHandler {
    public final PosDeviceAdapter adapter;

    public KeyEventHandler(PosDeviceAdapter adapter) {
        this.adapter = adapter;
    }
}
