/* Replies to channel calls: a one-item list on success, class, message and stack trace on error. */
package plugin;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;

public final class Replies {
    public static void sendSuccess(Object result, ReplyListener listener) {
        listener.reply(Collections.singletonList(result));
    }

    public static void sendError(Throwable error, ReplyListener listener) {
        listener.reply(Arrays.asList(error.getClass().getName(), error.getMessage(), Log.getStackTraceString(error)));
    }
}
