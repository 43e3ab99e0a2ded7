/*
 * Bundles several unrelated deferred actions into one Runnable: the constructor stores a selector
 * and two objects, and run casts both objects to the types its case expects. The cases schedule a
 * delayed profile write, settle a constraint-tracking worker's future, forward to callbacks, apply
 * thread settings before a task, handle an incoming Pusher WebSocket message, or store or delete a
 * cached Sentry transaction name. Kinds outside 0 to 6 fall into the scope-cache branch, and
 * objects of the wrong type fail with ClassCastException at the casts.
 */
package app.dispatch;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.profileinstaller.ProfileWriteTask;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.websocket.WebSocketConnection;

import io.sentry.cache.CacheUtils;
import io.sentry.cache.PersistingScopeObserver;

import java.util.Map;
import java.util.Random;

import k9.b0_2;
import k9.j0_2;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import threads.ThreadConfig;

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
        switch (kind) {
            case 0: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) first;
                Context context = (Context) second;
                // getClass throws NullPointerException on a null initializer before anything is
                // scheduled; its result is not used.
                initializer.getClass();
                Handler handler;
                // From API 28 the handler is asynchronous, so its messages are not held back by
                // synchronization barriers on the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is 1000, so delayMs is 0 to 999 and the write runs 5000 to
                // 5999 ms after posting; for example, a draw of 350 gives 5350 ms.
                int delayMs = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileWriteTask(context, 1), delayMs + 5000);

                return;
            }
            case 1: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) first;
                ListenableFuture innerFuture = (ListenableFuture) second;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // Holding worker.lock ties the check of areConstraintsUnmet to the completion of
                // future, so the flag cannot change between them.
                synchronized (worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        ResolvableFuture<ListenableWorker.Result> future = worker.future;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        // A Retry result asks WorkManager to run the work again later instead of
                        // taking the inner worker's outcome.
                        future.set(new ListenableWorker.Result.Retry());
                    } else {
                        // setFuture makes the worker's future complete with whatever innerFuture
                        // completes with, including failure or cancellation.
                        worker.future.setFuture(innerFuture);
                    }
                }

                return;
            }
            case 2: {
                k9.f_2 target = (k9.f_2) first;
                // throwOnFailure rethrows the stored exception when second is a failed Kotlin
                // Result, so target.a() runs only after a successful result.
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
                ThreadConfig threadConfig = (ThreadConfig) first;
                Runnable task = (Runnable) second;
                // Priority and policy are applied to the current thread before task runs, so the
                // task runs under them; with a null policy the thread keeps its existing
                // StrictMode policy.
                Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();

                return;
            }
            case 6: {
                WebSocketConnection connection = (WebSocketConnection) first;
                String message = (String) second;
                // As in case 0, getClass throws NullPointerException on a null connection before
                // the message is parsed.
                connection.getClass();
                // Each message is parsed into a JsonObject and wrapped as a PusherEvent, whose
                // name selects the handling below.
                JsonObject jsonObject = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create()
                    .fromJson(message, JsonObject.class);
                PusherEvent event = new PusherEvent(jsonObject);
                if (event.getEventName().equals("pusher:connection_established")) {
                    Map<String, String> map = (Map) WebSocketConnection.GSON.fromJson(event.getData(), Map.class);
                    String socketId = map.get("socket_id");
                    ConnectionState state = connection.state;
                    // The state moves to CONNECTED only when it is not already CONNECTED, so a
                    // repeated connection_established does not call updateState twice.
                    if (state != ConnectionState.CONNECTED) {
                        connection.updateState(ConnectionState.CONNECTED);
                    }
                    // The counter returns to 0 on every connection_established event, even when
                    // the state was already CONNECTED.
                    connection.reconnectAttempts = 0;
                } else if (event.getEventName().equals("pusher:error")) {
                    String data = event.getData();
                    Map<String, Object> errorData = (Map) WebSocketConnection.GSON.fromJson(data, Map.class);
                    String errorMessage = (String) errorData.get("message");
                    Object codeValue = errorData.get("code");
                    // Gson reads JSON numbers in a plain Map as Double, so a code of 4001 arrives
                    // as 4001.0, Math.round gives 4001 and the string is "4001"; an absent code
                    // yields null.
                    String code = codeValue != null
                        ? String.valueOf(Math.round(((Double) codeValue).doubleValue()))
                        : null;
                    connection.handleError(errorMessage, code, null);
                }
                // Every parsed event, including the two handled above, reaches the event handler
                // after those state updates.
                connection.eventHandler.accept(event);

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
