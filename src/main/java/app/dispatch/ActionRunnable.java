/*
 * Stores a target object and an integer selector, and run later casts the target by that selector.
 * Kind 0 writes an ART profile for a Context, and any other kind copies release, ProGuard UUID,
 * SDK version, dist, environment and tags from a SentryOptions to each of its options observers.
 */
package app.dispatch;

import android.content.Context;

import androidx.profileinstaller.ProfileWriter;

import io.sentry.IOptionsObserver;
import io.sentry.SentryOptions;

/**
 * Runs one of two actions on target, chosen by kind: 0 expects a Context, others a SentryOptions.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                // Runnable::run as the executor makes diagnostic callbacks run at once on the
                // calling thread.
                ProfileWriter.writeProfile(context, Runnable::run, ProfileWriter.LOG_DIAGNOSTICS, false);
                return;
            }
            // Every kind other than 0 lands here, so a target that is not a SentryOptions throws
            // ClassCastException at the cast.
            default: {
                SentryOptions options = (SentryOptions) target;
                for (IOptionsObserver observer : options.getOptionsObservers()) {
                    observer.setRelease(options.getRelease());
                    observer.setProguardUuid(options.getProguardUuid());
                    observer.setSdkVersion(options.getSdkVersion());
                    observer.setDist(options.getDist());
                    observer.setEnvironment(options.getEnvironment());
                    observer.setTags(options.getTags());
                }
                return;
            }
        }
    }
}
