/* Stand-in for Sentry's scope observer (io.sentry:sentry): told the scope's contexts. */
package io.sentry;

import io.sentry.protocol.Contexts;

public interface IScopeObserver {
  void setContexts(Contexts contexts);
}
