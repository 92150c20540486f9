/* A surface view, its renderer and the listener it registers with the renderer. */
package surface;

import android.view.View;

import io.flutter.embedding.engine.renderer.l_2;

public class RendererView {
    public l_2 renderer;
    public Object displayListener;
    public View view;
}
