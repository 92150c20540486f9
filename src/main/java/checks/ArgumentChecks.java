/* Argument checks. */
package checks;

public final class ArgumentChecks {
    /**
     * Throws IllegalArgumentException with the message when valid is false; otherwise it returns
     * with no effect.
     */
    public static void check(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
