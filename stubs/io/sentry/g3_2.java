/* Stand-in for Sentry's options (io.sentry:sentry, obfuscated name): the values options observers get, scope observers, logger and cache folder. */
package io.sentry;

import io.sentry.android.core.AndroidLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g3_2 extends SentryOptions {
  public String release;
  public String proguardUuid;
  public String sdkVersion;
  public String dist;
  public final Map<String, String> tags = new HashMap<>();
  public final List<h0_2> optionsObservers = new ArrayList<>();
  public final List<i0_2> scopeObservers = new ArrayList<>();
  public ILogger logger = new AndroidLogger();
  public String cacheDirPath;

  public String getRelease() {
    return release;
  }

  public String getProguardUuid() {
    return proguardUuid;
  }

  public String getSdkVersion() {
    return sdkVersion;
  }

  public String getDist() {
    return dist;
  }

  public Map<String, String> getTags() {
    return tags;
  }

  public List<h0_2> getOptionsObservers() {
    return optionsObservers;
  }

  public List<i0_2> getScopeObservers() {
    return scopeObservers;
  }

  public ILogger getLogger() {
    return logger;
  }
}
