/* A video encoder session; terminate ends it. */
package encoder;

public class VideoEncoderSession {
    public boolean terminated;

    public void terminate() {
        terminated = true;
    }
}
