/* Stand-in for androidx.profileinstaller's initializer: Handler28Impl.createAsync makes an async main-thread handler (API 28+). */
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {
  public static final class Handler28Impl {
    private Handler28Impl() {}

    public static Handler createAsync(Looper looper) {
      return Handler.createAsync(looper);
    }
  }
}
