/* Stand-in for Sentry's gesture listener (io.sentry:sentry-android-core): the transaction a gesture started. */
package io.sentry.android.core.internal.gestures;

import io.sentry.ISpan;

/**
 * Tracks no gestures, unlike Sentry's listener.
 */
public final class SentryGestureListener {
    public ISpan activeTransaction;
}
