package app.logging;

/**
 * A record a logger has queued.
 */
public interface LogEntry {
}
