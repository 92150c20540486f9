/* Runs the wrapped block under the coordinator's lock. */
package coordination;

import functions.Block2;

public final class LockBlock implements Block2 {
    public final Block2 block;
    public final Object state;

    public LockBlock(Block2 block, Object state) {
        this.block = block;
        this.state = state;
    }

    /**
     * Passes both arguments straight to the wrapped block and returns its result; this method
     * itself takes no lock.
     */
    @Override
    public Object invoke(Object first, Object second) {
        return block.invoke(first, second);
    }
}
