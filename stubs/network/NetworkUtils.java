/* Stand-in for a second name of the app's network check: delegates to AMSUtils.isNetworkAvailable. */
package network;

import android.content.Context;

import app.settings.AMSUtils;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return AMSUtils.INSTANCE.isNetworkAvailable(context);
    }
}
