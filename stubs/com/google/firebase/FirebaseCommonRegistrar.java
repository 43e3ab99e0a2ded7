/* Stand-in for Firebase's common registrar (firebase-common): makes a value safe for a name/version user-agent token. */
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
