/* Stand-in for a Pusher client's websocket connection under an obfuscated name: state h, event consumer j, reconnect count k. */
package mf;

import com.google.gson.Gson;

import java.util.function.Consumer;
import java.util.logging.Logger;

public class d_2 {
  public static final Logger l = Logger.getLogger(d_2.class.getName());
  public static final Gson m = new Gson();

  public volatile kf.b_2 h = kf.b_2.DISCONNECTED;
  public final Consumer<if_.d_2> j;
  public int k;

  public d_2(Consumer<if_.d_2> events) {
    this.j = events;
  }

  public void e(kf.b_2 state) {
    l.fine("State " + h + " -> " + state);
    h = state;
  }

  public void c(String message, String code, Exception exception) {
    l.warning("Connection error " + code + ": " + message);
  }
}
