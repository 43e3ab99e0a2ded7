/*
 * Mutable holder pairing a logger context with the arguments of one call.
 */
package app.logging;

import loggers.LogContext;

public final class LogRecord implements LogEntry {
  public LogContext context;
  public Object[] args;
}
