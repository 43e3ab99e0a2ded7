/* Stand-in for Sentry's options (io.sentry:sentry): the environment the app sets. */
package io.sentry;

public class SentryOptions {
    private String environment;

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
