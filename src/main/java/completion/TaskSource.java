/* Holds a task's result or error once set. */
package completion;

public class TaskSource {
    public Object result;
    public Exception error;
}
