/* Stand-in for an outside renderer: finishes a group. */
package ui;

public interface Renderer {
  void finish(int group);
}
