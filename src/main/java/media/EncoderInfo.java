/* Information on a configured encoder. */
package media;

public interface EncoderInfo {
}
