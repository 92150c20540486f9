/* The standard message codec. */
package channel;

public enum StandardCodec { INSTANCE }
