/* A surface that a renderer draws on. */
package surface;

import io.flutter.embedding.engine.renderer.l_2;

public interface RendererTarget {
    void replaceRenderer(l_2 renderer);

    void onAttach();

    void hide();
}
