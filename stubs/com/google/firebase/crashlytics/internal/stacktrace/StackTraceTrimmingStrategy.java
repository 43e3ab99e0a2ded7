/* Stand-in for Crashlytics' stack-trace trimming strategy (firebase-crashlytics internals). */
package com.google.firebase.crashlytics.internal.stacktrace;

public interface StackTraceTrimmingStrategy {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace);
}
