/* Stand-in for Sentry's scope (io.sentry:sentry): the active transaction under its lock, and the level, user, request, fingerprint, contexts, breadcrumbs, tags, extra and attachments that clearing empties. */
package io.sentry;

import io.sentry.protocol.Contexts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Scope {
    public final Object transactionLock = new Object();
    public ISpan transaction;
    /** The scope the hub currently hands out. */
    public final Scope current = this;
    public SentryLevel level;
    public Object user;
    public Object request;
    public final List<String> fingerprint = new ArrayList<>();
    public final Contexts contexts = new Contexts();
    public final List<Object> breadcrumbs = new ArrayList<>();
    public final Map<String, String> tags = new HashMap<>();
    public final Map<String, Object> extra = new HashMap<>();
    public final SentryOptions options;
    public final List<Object> attachments = new ArrayList<>();

    public Scope() {
        this(new SentryOptions());
    }

    public Scope(SentryOptions options) {
        this.options = options;
    }

    public void clearTransaction() {
        synchronized (transactionLock) {
            transaction = null;
        }
    }
}
