/* Stand-in for Sentry's level enum (io.sentry:sentry, obfuscated name). */
package io.sentry;

public enum c3_2 {
  ERROR
}
