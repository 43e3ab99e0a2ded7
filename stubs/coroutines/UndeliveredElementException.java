/* Stand-in for the coroutines library's exception for a failed undelivered-element handler (internal to kotlinx-coroutines). */
package coroutines;

public final class UndeliveredElementException extends RuntimeException {
    public UndeliveredElementException(String message, Throwable cause) {
        super(message, cause);
    }
}
