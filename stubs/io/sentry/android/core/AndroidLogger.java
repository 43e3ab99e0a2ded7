/* Stand-in for Sentry's Android logger (io.sentry:sentry-android-core): writes to android.util.Log. */
package io.sentry.android.core;

import android.util.Log;

import io.sentry.ILogger;

public final class AndroidLogger implements ILogger {
    @Override
    public void log(String message) {
        // Always debug priority here; Sentry's logger maps each level to its own priority.
        Log.d("Sentry", message);
    }
}
