/* Stand-in for Sentry's logger type (io.sentry:sentry). */
package io.sentry;

public interface ILogger {
    /**
     * Sentry's ILogger has no one-string log method.
     */
    void log(String message);

    /** A line with its level and throwable. */
    default void log(SentryLevel level, String message, Throwable throwable) {
        log(level + ": " + message + ": " + throwable);
    }
}
