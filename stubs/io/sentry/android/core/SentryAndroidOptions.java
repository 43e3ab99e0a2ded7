/* Stand-in for Sentry's Android options (io.sentry:sentry-android-core). */
package io.sentry.android.core;

import io.sentry.SentryOptions;

public final class SentryAndroidOptions extends SentryOptions {
}
