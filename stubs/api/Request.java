/* Stand-in for an outside request type: only its response callback. */
package api;

public final class Request {
  private Request() {}

  public interface Callback {
    void onResponse(Response response);
  }
}
