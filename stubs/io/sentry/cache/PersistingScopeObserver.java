/* Stand-in for Sentry's persisting scope observer (io.sentry:sentry): holds its options. */
package io.sentry.cache;

import io.sentry.SentryOptions;

/**
 * Persists no scope changes, unlike Sentry's observer.
 */
public final class PersistingScopeObserver {
  public final SentryOptions options;

  public PersistingScopeObserver(SentryOptions options) {
    this.options = options;
  }
}
