/* Stand-in for Sentry's static API (io.sentry:sentry): options from init and the active span of the hub's scope. */
package io.sentry;

public final class Sentry {
    static SentryOptions options;

    private Sentry() {
    }

    public interface OptionsConfiguration<T extends SentryOptions> {
        void configure(T options);
    }

    public static SentryOptions getOptions() {
        return options;
    }

    public static ISpan getSpan() {
        return z1_2.b().scope.transaction;
    }

    public static <T extends SentryOptions> void init(T options, OptionsConfiguration<T> configuration) {
        configuration.configure(options);
        Sentry.options = options;
    }
}
