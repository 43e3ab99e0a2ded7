/* Stand-in for Sentry's level enum (io.sentry:sentry). */
package io.sentry;

public enum SentryLevel {
  /**
   * Sentry's enum also has DEBUG, INFO, WARNING and FATAL; only ERROR exists here.
   */
  ERROR
}
