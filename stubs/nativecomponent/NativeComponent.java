/* Stand-in for Crashlytics' native crash component (firebase-crashlytics internals). */
package nativecomponent;

public interface NativeComponent {
}
