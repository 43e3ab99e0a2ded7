/* Stand-in for an outside SDK's settings holder: its feature flag. */
package api;

public final class SdkSettings {
  public static volatile boolean featureEnabled;

  private SdkSettings() {}
}
