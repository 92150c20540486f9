/* Null-safe equality. */
package lang;

import java.util.Objects;

public final class LangChecks {
    /**
     * True when both are null or a.equals(b); it never throws on a null argument.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
