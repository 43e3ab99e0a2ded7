/* Stand-in for WorkManager's constraint-tracking worker log tag under an obfuscated name. */
package x5;

public final class a_2 {
  public static final String a = "ConstraintTrackingWorker";

  private a_2() {}
}
