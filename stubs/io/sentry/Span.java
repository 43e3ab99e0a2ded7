/* Stand-in for Sentry's span (io.sentry:sentry): keeps its operation, status, error and children in memory. */
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public final class Span implements ISpan {
    public final String operation;
    public final String description;
    public final List<Span> children = new ArrayList<>();
    public SpanStatus status;
    public Throwable throwable;
    public boolean finished;

    public Span(String operation, String description) {
        this.operation = operation;
        this.description = description;
    }

    @Override
    public ISpan startChild(String operation, String description) {
        Span child = new Span(operation, description);
        children.add(child);
        return child;
    }

    @Override
    public void setStatus(SpanStatus status) {
        this.status = status;
    }

    @Override
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public void finish() {
        finished = true;
    }

    /**
     * Here a later finish overwrites the status again; Sentry ignores a second finish.
     */
    @Override
    public void finish(SpanStatus status) {
        this.status = status;
        finished = true;
    }
}
