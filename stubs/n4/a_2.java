/* Stand-in for an obfuscated outside installer called at application start; on this host every class is already on
   the class path, so installing keeps only the context it was installed for. */
package n4;

import android.content.Context;

public final class a_2 {
    public static Context installed;

    private a_2() {
    }

    public static void d(Context context) {
        installed = context;
    }
}
