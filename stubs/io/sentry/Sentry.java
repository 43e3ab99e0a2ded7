/* Stand-in for Sentry's static API (io.sentry:sentry): options from init, the per-thread hub slot, and one hub with one scope whose active span it gives. */
package io.sentry;

public final class Sentry {
    static SentryOptions options;
    public static final ThreadLocal<IHub> currentHub = new ThreadLocal<>();
    private static final Scope SCOPE = new Scope();
    private static final IHub HUB = callback -> callback.run(SCOPE);

    private Sentry() {
    }

    public interface OptionsConfiguration<T extends SentryOptions> {
        void configure(T options);
    }

    public static SentryOptions getOptions() {
        return options;
    }

    /**
     * Always one shared hub here, never the per-thread one Sentry hands out.
     */
    public static IHub getCurrentHub() {
        return HUB;
    }

    public static ISpan getSpan() {
        return SCOPE.transaction;
    }

    public static <T extends SentryOptions> void init(T options, OptionsConfiguration<T> configuration) {
        configuration.configure(options);
        Sentry.options = options;
    }
}
