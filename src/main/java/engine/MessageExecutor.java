/* The engine's messenger. */
package engine;

import channel.Messenger;

public interface MessageExecutor extends Messenger {
}
