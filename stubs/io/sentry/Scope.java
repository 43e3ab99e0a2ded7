/* Stand-in for Sentry's scope (io.sentry:sentry): the active transaction under its lock. */
package io.sentry;

public final class Scope {
    public final Object transactionLock = new Object();
    public ISpan transaction;
    /** The scope the hub currently hands out. */
    public final Scope current = this;

    public void clearTransaction() {
        synchronized (transactionLock) {
            transaction = null;
        }
    }
}
