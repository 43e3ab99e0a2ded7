package app.dispatch;

import android.content.Context;

import androidx.profileinstaller.c_2;

import io.sentry.f0_2;
import io.sentry.g3_2;
import io.sentry.h0_2;
import io.sentry.z1_2;

/**
 * Runs one of two actions on target, chosen by kind: 0 expects a Context, any other value a g3_2.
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
                // Runnable::run as the executor runs the work directly on the calling thread.
                c_2.b(context, Runnable::run, c_2.a, false);
                return;
            }
            default: {
                g3_2 options = (g3_2) target;
                ThreadLocal<f0_2> threadLocal = z1_2.a;
                // Each observer receives all six option values in turn; with no observers nothing
                // happens.
                for (h0_2 observer : options.getOptionsObservers()) {
                    observer.f(options.getRelease());
                    observer.e(options.getProguardUuid());
                    observer.b(options.getSdkVersion());
                    observer.c(options.getDist());
                    observer.d(options.getEnvironment());
                    observer.a(options.getTags());
                }
                return;
            }
        }
    }
}
