/* A channel that holds its handler. */
package platform;

import channels.Channel;
import engine.MessageExecutor;

public class BasicChannel extends Channel {
    public final Object handler;

    public BasicChannel(MessageExecutor executor, String name, Object codec, Object handler) {
        // The kind is fixed at 0, and building the channel does not register the handler; that
        // takes a separate setHandler call.
        super(executor, name, codec, 0);
        this.handler = handler;
    }
}
