/* Stand-in for Sentry's hub holder (io.sentry:sentry, obfuscated name): one hub with one scope; g runs a callback on it. */
package io.sentry;

public final class z1_2 {
    public static final ThreadLocal<f0_2> a = new ThreadLocal<>();
    private static final z1_2 HUB = new z1_2();

    final Scope scope = new Scope();

    public static z1_2 b() {
        return HUB;
    }

    public void g(ScopeCallback callback) {
        callback.run(scope);
    }
}
