/* Stand-in for the box a Kotlin lambda captures a reassigned local in (kotlin.jvm.internal.Ref.ObjectRef), renamed. */
package runtime;

public final class SplashViewModel {
    public Object value;
}
