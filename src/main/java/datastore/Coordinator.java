/* Runs blocks under the data store's lock and tells of updates; the host hands the real one in. */
package datastore;

import coroutines.Callback;
import flow.Stream;
import functions.Block2;

public interface Coordinator {
    Object lock(Block2 block, Callback callback);

    Stream getUpdates();
}
