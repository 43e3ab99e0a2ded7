/* Stand-in for Sentry's scope callback (io.sentry:sentry). */
package io.sentry;

public interface ScopeCallback {
    void run(Scope scope);
}
