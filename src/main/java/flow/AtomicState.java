/* A value changed by compare-and-set. */
package flow;

import java.util.concurrent.atomic.AtomicReference;

public class AtomicState extends AtomicReference<Object> {
    public AtomicState(Object initial) {
        super(initial);
    }

    /**
     * A plain read of the current value; changes go through the inherited compareAndSet.
     */
    public Object getValue() {
        return get();
    }
}
