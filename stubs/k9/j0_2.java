/* Stand-in for an obfuscated outside owner of b0_2 callbacks. */
package k9;

public class j0_2 {
}
