/* Continuation of a suspended call. */
package coroutines;

public interface Callback {
}
