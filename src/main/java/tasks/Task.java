/* A task run when its future succeeds; the host hands it in. */
package tasks;

public interface Task {
    void run();
}
