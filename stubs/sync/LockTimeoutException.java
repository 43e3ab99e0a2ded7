/* Stand-in for the event store's failure to take its database lock in time (datatransport internals). */
package sync;

public final class LockTimeoutException extends RuntimeException {
    public LockTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
