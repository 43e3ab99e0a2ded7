/* Stand-in for the base library's handle on a request in flight: cancelling interrupts its future. */
package requests;

import java.util.concurrent.Future;

public final class PendingRequest {
    private final Future<?> future;

    public PendingRequest(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }
}
