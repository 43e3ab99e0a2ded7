/* Stand-in for Sentry's persisting scope observer (io.sentry:sentry, obfuscated name): a holds its options. */
package io.sentry.cache;

import io.sentry.g3_2;

public final class g_2 {
  public final g3_2 a;

  public g_2(g3_2 options) {
    this.a = options;
  }
}
