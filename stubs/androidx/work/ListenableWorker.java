/* Stand-in for WorkManager's ListenableWorker (work-runtime): its Result and the retry result. */
package androidx.work;

public abstract class ListenableWorker {
  public abstract static class Result {
    public static final class Retry extends Result {}
  }
}
