/* Sends a request to a Play-services client's remote service. */
package gms;

public interface ClientCall {
    void transactRequest(Object client, Object source);
}
