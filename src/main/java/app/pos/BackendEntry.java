/* A backend offered to the backend map, which keeps it under its class. */
package app.pos;

public class BackendEntry {
    public final Object value;

    public BackendEntry(Object value) {
        this.value = value;
    }
}
