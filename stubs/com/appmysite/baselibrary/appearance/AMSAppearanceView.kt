/* Stand-in for the base library's appearance screen view: a title bar over a Compose area, with header/content colours. */
package com.appmysite.baselibrary.appearance

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import theme.ThemeColors

class AMSAppearanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var headerBackgroundColor: Color = ThemeColors.lightHeaderBackground
    var headerTextColor: Color = ThemeColors.lightHeaderText
    var contentBackgroundColor: Color = ThemeColors.lightContentBackground
    var contentTextColor: Color = ThemeColors.darkBackground

    val amsTitleBar = AMSTitleBar(context)
    val amsComposeView = ComposeView(context)

    init {
        orientation = VERTICAL
        addView(amsTitleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(amsComposeView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }
}
