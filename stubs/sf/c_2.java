/* Stand-in for the coroutines library's exception for a failed undelivered-element handler. */
package sf;

public final class c_2 extends RuntimeException {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
