/* Stand-in for an obfuscated event matcher: o holds attached views, a_2.c reports a matched event with its button text. */
package x9;

import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;

public final class h_2 {
  public static final HashSet<Object> o = new HashSet<>();

  private h_2() {}

  public static final class a_2 {
    private a_2() {}

    public static void c(String event, String buttonText, float[] features) {
      Log.d("EventMatcher", event + " " + buttonText + " " + Arrays.toString(features));
    }
  }
}
