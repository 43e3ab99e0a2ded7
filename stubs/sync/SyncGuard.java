/* Stand-in for the event store's synchronization guard (datatransport internals): a section run while the lock is held. */
package sync;

public final class SyncGuard {
    private SyncGuard() {
    }

    public interface Section {
        Object getData();
    }
}
