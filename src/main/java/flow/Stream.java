/* A stream of updates. */
package flow;

public interface Stream {
}
