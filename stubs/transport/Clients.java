/* Stand-in for an outside HTTP client builder: makes an OkHttp client. */
package transport;

import okhttp3.OkHttpClient;

public final class Clients {
  private Clients() {}

  public static Client create(ClientConfig config, ClientFactory.Options options) {
    return new Client(new OkHttpClient());
  }
}
