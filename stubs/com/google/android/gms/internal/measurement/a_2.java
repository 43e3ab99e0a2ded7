/* Stand-in for an obfuscated measurement scope callback registered with the Sentry hub: keeps the scope it is given. */
package com.google.android.gms.internal.measurement;

import io.sentry.Scope;
import io.sentry.ScopeCallback;

public final class a_2 implements ScopeCallback {
    public Scope a;

    @Override
    public void run(Scope scope) {
        a = scope;
    }
}
