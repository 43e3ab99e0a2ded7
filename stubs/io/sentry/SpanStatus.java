/* Stand-in for Sentry's span status (io.sentry:sentry). */
package io.sentry;

public enum SpanStatus {
    /**
     * Sentry's SpanStatus has many more values, such as CANCELLED and NOT_FOUND.
     */
    OK,
    INTERNAL_ERROR
}
