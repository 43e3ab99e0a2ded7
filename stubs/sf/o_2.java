/* Stand-in for Kotlin's Unit under an obfuscated name: the single value a. */
package sf;

public final class o_2 {
  public static final o_2 a = new o_2();

  private o_2() {}
}
