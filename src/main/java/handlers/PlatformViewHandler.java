/* Handles platform-view channel messages for its adapter. */
package handlers;

import app.pos.PosDeviceAdapter;

public final class PlatformViewHandler {
    public final int kind;
    public final PosDeviceAdapter adapter;

    public PlatformViewHandler(int kind, PosDeviceAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }
}
