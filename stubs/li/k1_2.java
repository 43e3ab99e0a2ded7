/* Stand-in for an obfuscated three-valued strategy enum; only the order of its constants is used. */
package li;

public enum k1_2 {
    a, b, c
}
