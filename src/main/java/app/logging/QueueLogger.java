/*
 * Turns each logging call into a LogRecord and appends it to a queue the caller supplies, instead
 * of writing output. Each record is tagged with this logger's context.
 */
package app.logging;

import loggers.LogContext;

import java.util.Queue;

public final class QueueLogger implements logapi.Logger {
  public final LogContext context;
  public final String name;
  public final Queue<LogRecord> queue;

  /**
   * The name is copied from the context once here, so later changes to context.name do not change
   * what getName returns.
   */
  public QueueLogger(LogContext context, Queue<LogRecord> queue) {
    this.context = context;
    this.name = context.name;
    this.queue = queue;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void logMessage(
      String format) {
    enqueue(null);
  }

  @Override
  public void logThrowable(
      String format, Throwable arg2) {
    enqueue(null);
  }

  @Override
  public void logWithArgument(Object arg1, String format) {
    enqueue(new Object[] { arg1 });
  }

  @Override
  public boolean isEnabled() {
    // Reports enabled unconditionally, so no level filtering happens here.
    return true;
  }

  @Override
  public void logWithArguments(
      String format,
      Integer arg2,
      Object arg3) {
    enqueue(new Object[] { arg2, arg3 });
  }

  @Override
  public void logEvent(
      String format) {
    enqueue(null);
  }

  @Override
  public void logAtLevel(
      String format, loglevels.LogLevel level) {
    enqueue(null);
  }

  /**
   * Format strings and levels are not stored, only the context and args; args is null for the
   * calls that pass no arguments.
   */
  public void enqueue(Object[] args) {
    var record = new LogRecord();
    record.context = context;
    record.args = args;
    queue.add(record);
  }
}
