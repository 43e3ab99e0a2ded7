/* Stand-in for an outside HTTP client: wraps an OkHttp client. */
package transport;

import okhttp3.OkHttpClient;

public final class Client {
  public final OkHttpClient http;

  Client(OkHttpClient http) {
    this.http = http;
  }
}
