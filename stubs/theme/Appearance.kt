/* Stand-in for the base library's appearance modes (theme.Appearance.Mode). */
package theme

class Appearance {
    enum class Mode { LIGHT, DARK, DEFAULT }
}
