/* Stand-in for an outside HTTP client configuration. */
package transport;

public final class ClientConfig {}
