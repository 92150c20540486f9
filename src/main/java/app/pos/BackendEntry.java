/* A backend offered to the backend map. */
package app.pos;

public class BackendEntry {
    public final Object value;

    public BackendEntry(Object value) {
        this.value = value;
    }
}
