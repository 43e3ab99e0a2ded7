/* Stand-in for an outside request's response. */
package api;

public final class Response {}
