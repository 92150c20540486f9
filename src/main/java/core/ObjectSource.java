/* Provides an object. */
package core;

public interface ObjectSource {
    Object get();
}
