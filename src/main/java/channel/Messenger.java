/* Sends and receives channel messages; the host hands it in. */
package channel;

public interface Messenger {
    void setMessageHandler(String channel, Object handler);
}
