/* Stand-in for an outside logging API's logger interface: the calls QueueLogger answers. */
package logapi;

import loglevels.LogLevel;

public interface Logger {
    String getName();

    void logMessage(String format);

    void logThrowable(String format, Throwable throwable);

    void logWithArgument(Object argument, String format);

    boolean isEnabled();

    void logWithArguments(String format, Integer first, Object second);

    void logEvent(String format);

    void logAtLevel(String format, LogLevel level);
}
