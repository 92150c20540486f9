/* A closed data store. */
package datastore;

public final class ClosedState extends StoreState {
    public final Throwable error;

    /**
     * Keeps the data version at closing together with the error passed in.
     */
    public ClosedState(int version, Throwable error) {
        super(version);
        this.error = error;
    }
}
