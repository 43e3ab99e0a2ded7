/* Stand-in for an outside SDK's settings holder: the shared instance and its feature flag. */
package api;

public final class SdkSettings {
  public static final SdkSettings INSTANCE = new SdkSettings();
  public static volatile boolean featureEnabled;

  private SdkSettings() {}
}
