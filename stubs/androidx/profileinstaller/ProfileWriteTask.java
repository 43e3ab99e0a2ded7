/* Stand-in for the profile installer's delayed task (androidx.profileinstaller): kind 1 writes the app's profile on a background thread. */
package androidx.profileinstaller;

import android.content.Context;

public final class ProfileWriteTask implements Runnable {
  private final Context context;
  private final int kind;

  public ProfileWriteTask(Context context, int kind) {
    this.context = context;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 1) {
      new Thread(() -> ProfileWriter.writeProfile(context, Runnable::run, ProfileWriter.LOG_DIAGNOSTICS, false)).start();
    }
  }
}
