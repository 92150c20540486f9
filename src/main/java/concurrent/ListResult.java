/* A list future; its completer can be set once. */
package concurrent;

import futures.ResultCompleter;

public class ListResult {
    public ResultCompleter completer;
}
