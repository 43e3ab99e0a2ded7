/* Stand-in for an obfuscated outside type whose a() runs its deferred work. */
package k9;

public interface f_2 {
  void a();
}
