/* Stand-in for Firebase's library-version component (firebase-common internals): how a version is read from a context. */
package components;

import android.content.Context;

public final class VersionComponent {
    private VersionComponent() {
    }

    public interface Extractor {
        String getInstallerName(Context context);
    }
}
