/* Stand-in for an obfuscated shared flag holder built with its initial value. */
package o2;

public final class j_2 {
    public volatile boolean a;

    public j_2(boolean a) {
        this.a = a;
    }
}
