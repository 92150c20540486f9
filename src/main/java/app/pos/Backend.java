/* A transport backend; its class keys the backend map. */
package app.pos;

public interface Backend {
}
