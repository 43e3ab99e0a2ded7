/* Stand-in for Crashlytics' native component proxy (firebase-crashlytics internals): holds the component once available. */
package nativecomponent;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {
    public final AtomicReference<NativeComponent> availableComponent = new AtomicReference<>();
}
