/* Stand-in for Sentry's scope callback (io.sentry:sentry, obfuscated name). */
package io.sentry;

public interface t1_2 {
  void d(s1_2 scope);
}
