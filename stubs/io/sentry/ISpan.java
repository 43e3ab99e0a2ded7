/* Stand-in for Sentry's span API (io.sentry:sentry): the members this app calls. Nothing is sent anywhere. */
package io.sentry;

public interface ISpan {
    ISpan startChild(String operation, String description);

    void setStatus(SpanStatus status);

    void setThrowable(Throwable throwable);

    void finish();

    void finish(SpanStatus status);
}
