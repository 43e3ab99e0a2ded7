/* Stand-in for the layout's shared inset values: the title-bar height and bottom inset the screens read. */
package layoutstate;

public final class LayoutInsets {
    public static int titleBarHeight;
    public static int bottomInset;

    private LayoutInsets() {
    }
}
