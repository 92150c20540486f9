/* Sets the completer of a future. */
package futures;

public interface CompleterResolver {
    Object setResult(ResultCompleter completer);
}
