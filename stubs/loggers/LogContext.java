/* Stand-in for an outside logging API's context: the name its loggers carry. */
package loggers;

public final class LogContext {
    public final String name;

    public LogContext(String name) {
        this.name = name;
    }
}
