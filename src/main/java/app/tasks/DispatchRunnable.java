/*
 * Runs one of four deferred jobs chosen by an integer kind, casting payload and extra to the types
 * that kind expects, so a mismatched pair fails with ClassCastException when run. Kind 0 logs and
 * rethrows a fragment strict-mode policy violation. Kind 1 delivers request responses and then
 * batch-finished notices. Kind 2 completes a task with a supplier's result or exception, and any
 * other kind runs a scope-persistence task and logs its failure.
 */
package app.tasks;

import android.util.Pair;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.SentryLevel;
import io.sentry.cache.PersistingScopeObserver;

import java.util.ArrayList;

import api.Request;
import api.RequestBatch;
import api.Response;

import work.ResultSupplier;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object payload;
  public final Object extra;

  public DispatchRunnable(int kind, Object payload, Object extra) {
    this.kind = kind;
    this.payload = payload;
    this.extra = extra;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        String location = (String) payload;
        PolicyViolation violation = (PolicyViolation) extra;
        Intrinsics.checkNotNullParameter(violation, "$violation");
        // Logging comes before the throw, so the location is recorded before the violation
        // propagates out of run.
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + location, violation);
        throw violation;
      case 1:
        ArrayList callbacks = (ArrayList) payload;
        RequestBatch requests = (RequestBatch) extra;
        Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
        Intrinsics.checkNotNullParameter(requests, "$requests");
        // Every per-request callback gets its response before any batch listener hears that the
        // batch finished; a null response in a pair throws before the later callbacks run.
        for (Pair pair : (ArrayList<Pair>) callbacks) {
          Request.Callback first = (Request.Callback) pair.first;
          Object second = pair.second;
          Intrinsics.checkNotNullExpressionValue(second, "pair.second");
          first.onResponse((Response) second);
        }
        for (RequestBatch.Listener listener : (ArrayList<RequestBatch.Listener>) requests.listeners) {
          listener.onBatchFinished(requests);
        }
        break;
      case 2:
        ResultSupplier supplier = (ResultSupplier) payload;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
        try {
          taskCompletionSource.setResult(supplier.compute());
        } catch (Exception e) {
          taskCompletionSource.setException(e);
        }
        break;
      default:
        PersistingScopeObserver cacheObserver = (PersistingScopeObserver) payload;
        Runnable runnable = (Runnable) extra;
        try {
          runnable.run();
        } catch (Throwable e) {
          // Catching Throwable keeps a failed serialization from propagating; the failure is only
          // logged at ERROR through the observer's options logger.
          cacheObserver.options.getLogger().log(SentryLevel.ERROR, "Serialization task failed", e);
        }
    }

  }
}
