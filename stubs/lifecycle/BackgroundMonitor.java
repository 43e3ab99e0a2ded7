/* Stand-in for an outside app-state monitor: the listener told when the state changes. */
package lifecycle;

public final class BackgroundMonitor {
  private BackgroundMonitor() {}

  public interface Listener {
    void onStateChanged(boolean enabled);
  }
}
