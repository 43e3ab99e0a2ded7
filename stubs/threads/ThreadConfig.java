/* Stand-in for an obfuscated thread configuration: the thread priority and the StrictMode thread policy (may be null). */
package threads;

import android.os.StrictMode;

public final class ThreadConfig {
  public final int priority;
  public final StrictMode.ThreadPolicy threadPolicy;

  public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
    this.priority = priority;
    this.threadPolicy = threadPolicy;
  }
}
