/* Stand-in for an obfuscated thread configuration: priority c and StrictMode thread policy d (may be null). */
package yc;

import android.os.StrictMode;

public final class a_2 {
  public final int c;
  public final StrictMode.ThreadPolicy d;

  public a_2(int priority, StrictMode.ThreadPolicy policy) {
    this.c = priority;
    this.d = policy;
  }
}
