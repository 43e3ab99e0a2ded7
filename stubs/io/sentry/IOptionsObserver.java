/* Stand-in for Sentry's options observer (io.sentry:sentry). */
package io.sentry;

import java.util.Map;

public interface IOptionsObserver {
  void setRelease(String release);

  void setProguardUuid(String proguardUuid);

  /**
   * String here; Sentry passes SdkVersion.
   */
  void setSdkVersion(String sdkVersion);

  void setDist(String dist);

  void setEnvironment(String environment);

  void setTags(Map<String, String> tags);
}
