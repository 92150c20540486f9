/* Scanner options as the event carries them. */
package common;

import io.flutter.plugin.platform.c_2;

public class ScannerEvent {
    public final c_2 holder;

    public ScannerEvent(c_2 holder) {
        this.holder = holder;
    }
}
