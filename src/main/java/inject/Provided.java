/* Marks a provided object. */
package inject;

public interface Provided {
}
