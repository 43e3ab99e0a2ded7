/* Stand-in for the base library's title-bar listener: runs its action when the back button is pressed. */
package appearance

import com.appmysite.baselibrary.titlebar.AMSTitleBar

class TitleBarClickListener(private val action: () -> Unit) : AMSTitleBar.TitleBarListener {
    override fun onLeftButtonClick(button: AMSTitleBar.LeftButton) {
        if (button == AMSTitleBar.LeftButton.BACK) action()
    }
}
