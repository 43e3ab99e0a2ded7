package app.dispatch;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import androidx.appcompat.widget.w1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.sentry.cache.CacheUtils;
import io.sentry.cache.PersistingScopeObserver;

import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

import k9.b0_2;
import k9.j0_2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import v5.c_2;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on the two captured objects.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each case casts first and second to fixed types, so kind must match the objects passed
        // in; any kind above 5 falls to the default case.
        switch (kind) {
            case 0: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) first;
                Context context = (Context) second;
                initializer.getClass();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ProfileInstallerInitializer.b_2.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is always 1000, so the delay is 5000 ms plus 0 to 999 ms, i.e.
                // 5000 to 5999 ms.
                int delayMs = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new w1_2(context, 1), delayMs + 5000);

                return;
            }
            case 1: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) first;
                ListenableFuture innerFuture = (ListenableFuture) second;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // Holding worker.l ties the check of m to the completion of n, so m cannot change
                // between them.
                synchronized (worker.l) {
                    if (worker.m) {
                        c_2<androidx.work.c_2.a_2> future = worker.n;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.i(new androidx.work.c_2.a_2.b_2());
                    } else {
                        worker.n.k(innerFuture);
                    }
                }

                return;
            }
            case 2: {
                k9.f_2 target = (k9.f_2) first;
                ResultKt.throwOnFailure(second);
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.a();

                return;
            }
            case 3: {
                b0_2.a_2 callback = (b0_2.a_2) first;
                j0_2 owner = (j0_2) second;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((b0_2.b_2) callback).b();

                return;
            }
            case 4: {
                String queriedEvent = (String) first;
                String buttonText = (String) second;
                Intrinsics.checkNotNullParameter(queriedEvent, "$queriedEvent");
                Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                x9.h_2.a_2.c(queriedEvent, buttonText, new float[0]);

                return;
            }
            case 5: {
                yc.a_2 threadConfig = (yc.a_2) first;
                Runnable task = (Runnable) second;
                // Priority and StrictMode policy apply to the current thread, so they are set
                // before the task runs on it; a null policy leaves the thread's existing one.
                Process.setThreadPriority(threadConfig.c);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();

                return;
            }
            case 6: {
                mf.d_2 connection = (mf.d_2) first;
                String message = (String) second;
                Logger logger = mf.d_2.l;
                connection.getClass();
                JsonObject jsonObject = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create()
                    .fromJson(message, JsonObject.class);
                if_.d_2 event = new if_.d_2(jsonObject);
                if (event.b().equals("pusher:connection_established")) {
                    Map<String, String> map = (Map) mf.d_2.m.fromJson(event.a(), Map.class);
                    String socketId = map.get("socket_id");
                    kf.b_2 state = connection.h;
                    // The state moves to CONNECTED only when it is not already CONNECTED, so a
                    // repeated connection_established does not call e twice.
                    if (state != kf.b_2.CONNECTED) {
                        connection.e(kf.b_2.CONNECTED);
                    }
                    connection.k = 0;
                } else if (event.b().equals("pusher:error")) {
                    String data = event.a();
                    Map<String, Object> map2 = (Map) mf.d_2.m.fromJson(data, Map.class);
                    String str = (String) map2.get("message");
                    Object object = map2.get("code");
                    // Gson reads numbers in an untyped Map as Double, so the cast holds; e.g.
                    // 4001.0 rounds to "4001". A missing code stays null.
                    String code = object != null
                        ? String.valueOf(Math.round(((Double) object).doubleValue()))
                        : null;
                    connection.c(str, code, null);
                }
                // Every parsed event, including the two handled above, reaches j after those state
                // updates.
                connection.j.accept(event);

                return;
            }
            default: {
                PersistingScopeObserver observer = (PersistingScopeObserver) first;
                String transaction = (String) second;
                // A null transaction goes to CacheUtils.delete, any other value to CacheUtils.store,
                // both using the same .scope-cache and transaction.json names.
                if (transaction == null) {
                    CacheUtils.delete(observer.options, ".scope-cache", "transaction.json");
                } else {
                    CacheUtils.store(observer.options, transaction, ".scope-cache", "transaction.json");
                }

                return;
            }
        }
    }
}
