/* Completes a future. */
package futures;

public interface ResultCompleter {
}
