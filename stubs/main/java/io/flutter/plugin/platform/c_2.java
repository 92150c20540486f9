/* Stand-in for the Flutter engine's kinded holder: its kind and the value m. */
package io.flutter.plugin.platform;

public class c_2 {
    public final int kind;
    public Object m;

    public c_2(int kind) {
        this.kind = kind;
    }
}
