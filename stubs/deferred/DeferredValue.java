/* Stand-in for Firebase's deferred component (firebase-components Deferred): told once the value is available. */
package deferred;

public final class DeferredValue {
    private DeferredValue() {
    }

    public interface ReadyHandler {
        void onCrashlyticsReady(ValueProvider provider);
    }
}
