/* A request to decode an image. */
package imagedecoder;

public interface DecodeRequest {
}
