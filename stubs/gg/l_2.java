/* Stand-in for Kotlin's null-check intrinsics under an obfuscated name: f checks a parameter, e an expression value. */
package gg;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
  private l_2() {}

  public static void f(Object value, String name) {
    Intrinsics.checkNotNullParameter(value, name);
  }

  public static void e(Object value, String expression) {
    Intrinsics.checkNotNullExpressionValue(value, expression);
  }
}
