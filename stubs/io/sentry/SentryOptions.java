/* Stand-in for Sentry's options (io.sentry:sentry): the environment the app sets, the values options observers get, scope observers, logger and cache folder. */
package io.sentry;

import io.sentry.android.core.AndroidLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SentryOptions {
    private String environment;
    public String release;
    public String proguardUuid;
    public String sdkVersion;
    public String dist;
    public final Map<String, String> tags = new HashMap<>();
    public final List<IOptionsObserver> optionsObservers = new ArrayList<>();
    public final List<IScopeObserver> scopeObservers = new ArrayList<>();
    /**
     * Starts as an AndroidLogger here; Sentry's options start with a no-op logger.
     */
    public ILogger logger = new AndroidLogger();
    public String cacheDirPath;

    /**
     * Null when unset here; Sentry's getEnvironment falls back to "production".
     */
    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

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

    public List<IOptionsObserver> getOptionsObservers() {
        return optionsObservers;
    }

    public List<IScopeObserver> getScopeObservers() {
        return scopeObservers;
    }

    public ILogger getLogger() {
        return logger;
    }
}
