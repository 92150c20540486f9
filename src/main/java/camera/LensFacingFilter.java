/* Selects cameras by lens facing. */
package camera;

public final class LensFacingFilter {
    public final int lens;

    public LensFacingFilter(int lens) {
        this.lens = lens;
    }
}
