/*
 * Checks what MainApplication and MainActivity do at start: a stored default language reaching
 * LanguageSettings, launch extras setting credentials, environment and a notification target,
 * window insets feeding LayoutInsets, and navigation from home and back through Screen.
 * LocalApp.prepare runs before every test, and prefs is the shared preferences file the app reads
 * its stored values from.
 */
package app.ixmeto.android

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.myapps.ui.AppearanceFragment
import app.myapps.ui.MyAppsFragment
import app.settings.CustomAppUtils
import config.ApiConfig
import home.HomeFragment
import io.sentry.Sentry
import language.LanguageSettings
import layoutstate.LayoutInsets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.LocalApp
import start.Screen

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    @Before
    fun prepare() = LocalApp.prepare()

    @Test
    fun storedDefaultLanguageReachesLanguageSettings() {
        prefs.edit().putString("defaultLang", "de").commit()
        (app as MainApplication).onCreate()
        assertEquals("de", LanguageSettings.defaultLanguage)
    }

    @Test
    fun launchExtrasBecomeCredentialsFlavorAndNotificationHandler() {
        // Preset to another value so the assertion shows the launch extra replaced it.
        ApiConfig.flavor = "live"
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("AmsClientID", "client-7").putExtra("AmsClientSecret", "secret-7").putExtra("AMSEnvironment", "stage")
            .putExtra("item_id", "42").putExtra("post_type", "post")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // Error reporting stays on "production" although the extra asks for stage, so the two
        // settings are set independently.
        assertEquals("production", Sentry.getOptions().environment)
        assertEquals("stage", ApiConfig.flavor)
        assertTrue(ApiConfig.amsEnabled)
        assertEquals("client-7" to "secret-7", ApiConfig.clientId to ApiConfig.clientSecret)
        // slug stays null because no extra carried one.
        assertEquals(listOf("42", "post", null), CustomAppUtils.notificationHandler.run { listOf(item_id, post_type, slug) })
        assertTrue(CustomAppUtils.analyticsEnabled)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)

        // A second launch with other credentials and environment leaves the values taken from the
        // first launch in place.
        Robolectric.buildActivity(MainActivity::class.java, Intent(intent).putExtra("AmsClientID", "client-8")
            .putExtra("AMSEnvironment", "elsewhere")).setup()
        assertEquals("stage", ApiConfig.flavor)
        assertEquals("client-7" to "secret-7", ApiConfig.clientId to ApiConfig.clientSecret)
    }

    @Test
    fun insetsPublishTitleBarHeightAndProgressBarToggles() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun apply(top: Int, bottom: Int) = ViewCompat.dispatchApplyWindowInsets(activity.clParent,
            WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, top, 0, bottom)).build())
        // With a top inset of 0 the title bar height becomes 140, a value not taken from the
        // insets, while the bottom inset passes through as 24.
        apply(0, 24)
        assertEquals(140 to 24, LayoutInsets.titleBarHeight to LayoutInsets.bottomInset)
        // A non-zero top inset is used directly: 63 becomes the height and the bottom drops back
        // to 0.
        apply(63, 0)
        assertEquals(63 to 0, LayoutInsets.titleBarHeight to LayoutInsets.bottomInset)

        activity.setProgressBarVisible(true)
        assertEquals(View.VISIBLE, activity.progressbar.visibility)
        activity.setProgressBarVisible(false)
        assertEquals(View.GONE, activity.progressbar.visibility)
    }

    @Test
    fun homeOpensMyAppsAndAppearanceAndBackReturns() {
        val screen = Screen(Intent(app, MainActivity::class.java))
        fun top() = screen.activity!!.supportFragmentManager.findFragmentById(R.id.container)
        // Home lists both entries as tappable lines before any navigation.
        assertTrue(screen.lines().containsAll(listOf("[tap] My apps", "[tap] Appearance")))
        screen.tap("My apps")
        assertTrue(top() is MyAppsFragment)
        // back pops the fragment back stack instead of finishing the activity, returning to
        // HomeFragment.
        screen.back()
        assertTrue(top() is HomeFragment)
        screen.tap("Appearance")
        assertTrue(top() is AppearanceFragment)
        screen.back()
        assertTrue(top() is HomeFragment)
    }
}
