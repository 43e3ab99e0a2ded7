/* Stand-in for Firebase Messaging's wakeful intents: completing one drops its wake-lock marker. */
package messaging;

import android.content.Intent;

public final class WakefulIntents {
    public static final String EXTRA_WAKEFUL = "messaging.wakeful";

    private WakefulIntents() {
    }

    /**
     * Releases no wake lock; Firebase Messaging's completion does.
     */
    public static void complete(Intent intent) {
        intent.removeExtra(EXTRA_WAKEFUL);
    }
}
