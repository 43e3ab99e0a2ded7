/* Stand-in for an outside stage source. */
package sources;

public final class Source {}
