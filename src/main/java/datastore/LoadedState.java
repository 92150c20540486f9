/* A data store holding its data. */
package datastore;

public final class LoadedState extends StoreState {
    public final Object value;

    public LoadedState(int version, Object value) {
        super(version);
        this.value = value;
    }
}
