/* Stand-in for WorkManager's ConstraintTrackingWorker: lock l, constraints-unmet flag m, result future n. */
package androidx.work.impl.workers;

import androidx.work.c_2;

public class ConstraintTrackingWorker {
  public final Object l = new Object();
  public volatile boolean m;
  public final v5.c_2<c_2.a_2> n = new v5.c_2<>();
}
