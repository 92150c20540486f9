/* A named channel on a messenger; setHandler registers the handler under its name. */
package channels;

import channel.Messenger;

public class Channel {
    public final Messenger messenger;
    public final String name;
    public final Object codec;
    public final int kind;

    public Channel(Messenger messenger, String name, Object codec, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.kind = kind;
    }

    public void setHandler(Object handler) {
        messenger.setMessageHandler(name, handler);
    }
}
