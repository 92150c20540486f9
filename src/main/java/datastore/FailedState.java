/* A data store whose read failed. */
package datastore;

public final class FailedState extends StoreState {
    public final Throwable error;

    public FailedState(int version, Throwable error) {
        super(version);
        this.error = error;
    }
}
