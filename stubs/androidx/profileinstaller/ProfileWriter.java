/* Stand-in for the profile installer's writer entry (androidx.profileinstaller, package-private there): writes the profile, logging diagnostics. */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProfileWriter {
  public static final ProfileInstaller.DiagnosticsCallback LOG_DIAGNOSTICS = ProfileInstaller.LOG_DIAGNOSTICS;

  private ProfileWriter() {}

  public static void writeProfile(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback callback, boolean force) {
    ProfileInstaller.writeProfile(context, executor, callback, force);
  }
}
