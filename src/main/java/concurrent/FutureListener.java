/* Callbacks of a future. */
package concurrent;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
