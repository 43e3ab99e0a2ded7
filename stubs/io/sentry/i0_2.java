/* Stand-in for Sentry's scope observer (io.sentry:sentry, obfuscated name): g receives the contexts. */
package io.sentry;

public interface i0_2 {
  void g(s3_2 contexts);
}
