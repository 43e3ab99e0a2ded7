/* Stand-in for androidx.profileinstaller's initializer: b_2.a makes an async main-thread handler (API 28+). */
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {
  public static final class b_2 {
    private b_2() {}

    public static Handler a(Looper looper) {
      return Handler.createAsync(looper);
    }
  }
}
