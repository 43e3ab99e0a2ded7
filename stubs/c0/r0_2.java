/* Stand-in for Kotlin's result check under an obfuscated name: h throws the failure a Result value holds. */
package c0;

import kotlin.ResultKt;

public final class r0_2 {
  private r0_2() {}

  public static void h(Object result) {
    ResultKt.throwOnFailure(result);
  }
}
