/* Stand-in for an event relay's listener: told when relaying failed. */
package handlers;

public final class Relay {
    private Relay() {
    }

    public interface Listener {
        void onError(Exception e);
    }
}
