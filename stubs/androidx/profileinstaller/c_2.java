/* Stand-in for androidx.profileinstaller's profile writer under an obfuscated name: b writes the profile, a logs diagnostics. */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
  public static final ProfileInstaller.DiagnosticsCallback a = ProfileInstaller.LOG_DIAGNOSTICS;

  private c_2() {}

  public static void b(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback callback, boolean force) {
    ProfileInstaller.writeProfile(context, executor, callback, force);
  }
}
