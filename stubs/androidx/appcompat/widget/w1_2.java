/* Stand-in for an obfuscated androidx runnable: kind 1 writes the app's profile on a background thread. */
package androidx.appcompat.widget;

import android.content.Context;

import androidx.profileinstaller.c_2;

public final class w1_2 implements Runnable {
  private final Context context;
  private final int kind;

  public w1_2(Context context, int kind) {
    this.context = context;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 1) {
      new Thread(() -> c_2.b(context, Runnable::run, c_2.a, false)).start();
    }
  }
}
