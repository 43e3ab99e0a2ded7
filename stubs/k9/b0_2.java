/* Stand-in for an obfuscated outside type: its callback a_2 and the callback b_2 that is run with b(). */
package k9;

public final class b0_2 {
  private b0_2() {}

  public interface a_2 {}

  public interface b_2 extends a_2 {
    void b();
  }
}
