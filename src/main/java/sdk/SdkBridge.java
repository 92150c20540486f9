/* The SmartPos SDK bridge: the shared instance and the natives it calls. */
package sdk;

public final class SdkBridge {
    public static SmartPosJni jni;
    public static SdkBridge instance;
    public final int kind;

    public SdkBridge(int kind) {
        this.kind = kind;
    }
}
