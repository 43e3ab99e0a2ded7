/* Stand-in for an obfuscated one-time initialiser (n4.a_2.d) run by the Application: keeps the application context. */
package n4;

import android.content.Context;

public final class a_2 {
    public static Context a;

    private a_2() {
    }

    public static void d(Context context) {
        a = context.getApplicationContext();
    }
}
