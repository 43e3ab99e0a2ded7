/* Stand-in for WorkManager's ConstraintTrackingWorker (work-runtime): its lock, constraints-unmet flag and result future. */
package androidx.work.impl.workers;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;

public class ConstraintTrackingWorker {
  public final Object lock = new Object();
  public volatile boolean areConstraintsUnmet;
  public final ResolvableFuture<ListenableWorker.Result> future = ResolvableFuture.create();
}
