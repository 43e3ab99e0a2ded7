/*
 * Drives the Appearance screen through a Screen harness over MainActivity. It checks how the
 * "appTheme" preference maps to the selected option, and how each choice is written back. The
 * selected option is the single rendered line marked "[tap] (x)". A second test checks that the
 * screen's colours follow ThemeColors.currentAppearance rather than the stored preference. That
 * test resets the shared value to LIGHT so later tests are not affected.
 */
package app.myapps.ui

import android.content.Context
import android.content.Intent
import app.ixmeto.android.MainActivity
import app.ixmeto.android.R
import databinding.FragmentAppearanceBinding
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.LocalApp
import start.Screen
import theme.Appearance
import theme.ThemeColors

@RunWith(RobolectricTestRunner::class)
class AppearanceFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
    private lateinit var screen: Screen

    @Before
    fun start() {
        LocalApp.prepare()
        screen = Screen(Intent(app, MainActivity::class.java))
    }

    private fun top() = screen.activity!!.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Writing null removes the key, which covers the case where no choice is stored.
     */
    private fun chosenAfterOpening(stored: String?): String {
        prefs.edit().putString("appTheme", stored).commit()
        screen.tap("Appearance")
        val chosen = screen.lines().single { it.startsWith("[tap] (x)") }.removePrefix("[tap] (x) ")
        screen.back()
        return chosen
    }

    @Test
    fun opensWithStoredChoiceAndStoresEachChoice() {
        // Missing and unknown values both open with Light selected, and the stored value Default
        // shows as Use device theme.
        assertEquals(listOf("Light", "Light", "Dark", "Use device theme", "Light"),
            listOf(null, "Sepia", "Dark", "Default", "Light").map { chosenAfterOpening(it) })

        screen.tap("Appearance")
        assertTrue(screen.lines().containsAll(listOf("Appearance", "[tap] Back")))
        // Each tap writes its stored form at once, so the read right after sees it; the device
        // option is stored as Default.
        val stored = listOf("Dark", "Use device theme", "Light").map {
            screen.tap(it)
            prefs.getString("appTheme", null)
        }
        assertEquals(listOf("Dark", "Default", "Light"), stored)

        screen.tap("Back")
        assertTrue(top() is HomeFragment)
    }

    @Test
    fun coloursFollowCurrentAppearance() {
        fun colours(mode: Appearance.Mode): List<Any> {
            ThemeColors.currentAppearance = mode
            screen.tap("Appearance")
            val view = ((top() as AppearanceFragment).getBinding() as FragmentAppearanceBinding).amsAppearanceView
            screen.back()
            return listOf(view.headerBackgroundColor, view.headerTextColor, view.contentBackgroundColor, view.contentTextColor)
        }
        // Dark is stored, yet DEFAULT is expected to give the light header and light content
        // background, so the preference is not what picks the colours.
        prefs.edit().putString("appTheme", "Dark").commit()
        assertEquals(ThemeColors.run { listOf(lightHeaderBackground, lightHeaderText, lightContentBackground, darkBackground) },
            colours(Appearance.Mode.DEFAULT))
        assertEquals(ThemeColors.run { listOf(darkHeaderBackground, darkHeaderText, darkBackground, darkContentText) },
            colours(Appearance.Mode.DARK))
        ThemeColors.currentAppearance = Appearance.Mode.LIGHT
    }
}
