/* Logging helper. */
package common;

import android.util.Log;

public final class LogUtil {
    /**
     * Forwards to Log.e, which logs the throwable's stack trace after the message.
     */
    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
