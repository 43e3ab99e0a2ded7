/* Stand-in for a renamed androidx.activity log helper: the same debug line as r.p. */
package androidx.activity;

public final class LogHelper {
    private LogHelper() {
    }

    public static void log(String tag, String message) {
        r.p(tag, message);
    }
}
