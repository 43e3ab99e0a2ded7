/* Stand-in for WorkManager's ListenableWorker under an obfuscated name: its Result (a_2) and the retry result (a_2.b_2). */
package androidx.work;

public abstract class c_2 {
  public abstract static class a_2 {
    public static final class b_2 extends a_2 {}
  }
}
