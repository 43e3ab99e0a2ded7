/* Stand-in for the base library's theme icons: the image shown while offline. */
package theme;

import app.ixmeto.android.R;

public final class ThemeIcons {
    private ThemeIcons() {
    }

    public static int offlineImage() {
        return R.drawable.offline_placeholder;
    }
}
