/* Stand-in for an outside piece of content that renders itself. */
package content;

import ui.RenderState;
import ui.Renderer;

public interface Content {
  void render(RenderState state, Renderer renderer, int flags);
}
