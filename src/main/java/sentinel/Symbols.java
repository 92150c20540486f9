/* Sentinel values. */
package sentinel;

public final class Symbols {
    /**
     * A distinct object equal only to itself, so identity checks tell it from any real value.
     */
    public static final Object NULL_VALUE = new Object();
}
