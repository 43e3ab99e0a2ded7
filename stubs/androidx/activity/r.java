/* Stand-in for an obfuscated androidx.activity log helper: p writes a debug line, q an error line with its throwable. */
package androidx.activity;

import android.util.Log;

public final class r {
    private r() {
    }

    public static void p(String tag, String message) {
        Log.d(tag, message);
    }

    public static void q(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
