/* Holds the SmartPos natives, created once. */
package sdk;

public final class JniHolder {
    public static SmartPosJni jni;

    public static synchronized SmartPosJni get() {
        if (jni == null) {
            jni = new SmartPosJni();
        }
        return jni;
    }
}
