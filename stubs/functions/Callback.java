/* Stand-in for a renamed Kotlin function type without arguments (kotlin.jvm.functions.Function0). */
package functions;

public interface Callback {
    Object invoke();
}
