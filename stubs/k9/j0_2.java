/* Stand-in for an obfuscated outside owner of b0_2 callbacks; r is its static counter. */
package k9;

public class j0_2 {
  public static int r;
}
