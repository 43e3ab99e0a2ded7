/* Stand-in for the base library's title bar: an optional back button and a heading, coloured for the current appearance. */
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import theme.Appearance
import theme.ThemeColors

class AMSTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class LeftButton { BACK, NONE }

    fun interface TitleBarListener {
        fun onLeftButtonClick(button: LeftButton)
    }

    private val backButton = Button(context).apply { text = "Back" }
    private val heading = TextView(context)
    private var listener: TitleBarListener? = null

    init {
        orientation = HORIZONTAL
        addView(backButton)
        addView(heading)
        backButton.setOnClickListener { listener?.onLeftButtonClick(LeftButton.BACK) }
    }

    fun applyTheme() {
        val dark = ThemeColors.currentAppearance == Appearance.Mode.DARK
        setBackgroundColor((if (dark) ThemeColors.darkHeaderBackground else ThemeColors.lightHeaderBackground).toArgb())
        heading.setTextColor((if (dark) ThemeColors.darkHeaderText else ThemeColors.lightHeaderText).toArgb())
    }

    fun setLeftButton(button: LeftButton) {
        backButton.visibility = if (button == LeftButton.BACK) View.VISIBLE else View.GONE
    }

    fun setTitleBarHeading(title: String) {
        heading.text = title
    }

    fun setTitleBarListener(listener: TitleBarListener) {
        this.listener = listener
    }
}
