/* Stand-in for the base library's theme settings: the title-bar height and bottom inset its views read. */
package theme;

public final class ThemeConfig {
    public static int titleBarHeight;
    public static int bottomInset;

    private ThemeConfig() {
    }
}
