/* Stand-in for the base library's theme palette (theme.ThemeColors): Compose colours and the appearance in use. */
package theme

import androidx.compose.ui.graphics.Color

object ThemeColors {
    var currentAppearance: Appearance.Mode = Appearance.Mode.LIGHT

    val lightHeaderBackground = Color(0xFFFFFFFF)
    val lightHeaderText = Color(0xFF1A1A1A)
    val lightContentBackground = Color(0xFFF4F5F7)
    val darkHeaderBackground = Color(0xFF1C1C1E)
    val darkHeaderText = Color(0xFFF2F2F2)
    val darkBackground = Color(0xFF121212)
    val darkContentText = Color(0xFFE0E0E0)
}
