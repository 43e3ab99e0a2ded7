/* Stand-in for Sentry's logger type (io.sentry:sentry). */
package io.sentry;

public interface ILogger {
    void log(String message);
}
