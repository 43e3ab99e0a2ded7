/* Stand-in for an outside logging API's levels. */
package loglevels;

public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
