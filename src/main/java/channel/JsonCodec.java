/* The JSON message codec. */
package channel;

public enum JsonCodec { INSTANCE }
