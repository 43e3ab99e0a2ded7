/* Stand-in for Sentry's Android init (io.sentry:sentry-android-core): builds the options and lets the app configure them. */
package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;
import io.sentry.Sentry;

public final class SentryAndroid {
    private SentryAndroid() {
    }

    public static void init(Context context, ILogger logger, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        // Sentry's version also reads manifest settings and adds Android integrations.
        Sentry.init(new SentryAndroidOptions(), configuration);
        logger.log("Sentry initialised for " + context.getPackageName());
    }
}
