/* Takes the reply to a channel call; the host hands it in. */
package plugin;

public interface ReplyListener {
    void reply(Object reply);
}
