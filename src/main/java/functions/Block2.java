/* A block of two arguments. */
package functions;

public interface Block2 {
    Object invoke(Object first, Object second);
}
