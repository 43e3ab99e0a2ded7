/* Stand-in for Sentry's hub (io.sentry:sentry): runs a callback on its scope. */
package io.sentry;

public interface IHub {
  void configureScope(ScopeCallback callback);
}
