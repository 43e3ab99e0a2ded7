/* Stand-in for an outside HTTP client factory and its options. */
package transport;

public interface ClientFactory {
  Client createClient(ClientConfig config);

  abstract class Options {
    public static final class Default extends Options {
      public static final Default INSTANCE = new Default();

      private Default() {}
    }
  }
}
