/* Sets the completer of a future. */
package futures;

public interface CompleterResolver {
    Object attachCompleter(ResultCompleter completer);
}
