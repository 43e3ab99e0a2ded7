/* Stand-in for the base library's appearance-screen settings: title bar button and heading, and the chosen mode. */
package appearance

import com.appmysite.baselibrary.titlebar.AMSTitleBar
import theme.Appearance

class AppearanceSettings {
    var leftButton: AMSTitleBar.LeftButton? = null
    var title: String = ""
    var appearanceMode: Appearance.Mode = Appearance.Mode.LIGHT
}
