/* Stand-in for an obfuscated global settings holder: a/b/c the API, admin and portal URLs, g/h the app credentials, i/j the previous ones. */
package gg;

public final class d0_2 {
    public static String a = "";
    public static String b = "";
    public static String c = "";
    public static String g;
    public static String h;
    public static String i;
    public static String j;

    private d0_2() {
    }
}
