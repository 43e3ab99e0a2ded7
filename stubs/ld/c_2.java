/* Stand-in for an obfuscated crash reporter's stack-trace trimming strategy. */
package ld;

public interface c_2 {
    StackTraceElement[] a(StackTraceElement[] stackTrace);
}
