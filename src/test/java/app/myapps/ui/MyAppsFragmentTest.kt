/*
 * Exercises the My apps screen: listing the account's apps as a list or grid, searching, opening
 * an app, signing in, ending the session and opening the website. Each test prepares LocalApp
 * first. open then signs in, launches MainActivity and taps My apps. Results are read from the
 * adapters' snapshots and from screen.started, the intents the screen launched; its last entry is
 * whatever a tap opened.
 */
package app.myapps.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ixmeto.android.MainActivity
import app.ixmeto.android.R
import config.ApiConfig
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.LocalApp
import start.Screen

@RunWith(RobolectricTestRunner::class)
class MyAppsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
    /**
     * The full list in the order the screen shows it; a search keeps this order.
     */
    private val all = listOf("Corner Bakery", "City Cycles", "Garden Notes", "Harbour Books", "Bakery Supplies")
    private lateinit var screen: Screen

    @Before
    fun prepare() = LocalApp.prepare()

    private fun open(signedIn: Boolean = true) {
        if (signedIn) LocalApp.signIn("owner@example.com", "owner-pass")
        screen = Screen(Intent(app, MainActivity::class.java))
        screen.tap("My apps")
    }

    private fun view() = (screen.activity!!.supportFragmentManager.findFragmentById(R.id.container) as MyAppsFragment).myAppsView
    private fun list() = view().mainListAdapter.snapshot().items.map { it.name }
    private fun grid() = view().mainGridAdapter.snapshot().items.map { it.name }
    private fun lastStart() = screen.started.last()

    @Test
    fun appsAsListAndGridAndSearchNarrowsThem() {
        open()
        assertEquals(all, list())
        screen.tap("Grid")
        assertEquals(all, grid())
        // Matching ignores case, so bakery finds both names containing Bakery.
        screen.type("bakery")
        screen.tap("Search")
        assertEquals(listOf("Corner Bakery", "Bakery Supplies"), list())
        screen.tap("Clear")
        assertEquals(all, list())
    }

    @Test
    fun switchingLayoutsKeepsOneCollectionAndReleaseBuildLogsNoBodies() {
        // Collects every message logged through OkHttp's logger while the screen loads, so the
        // test can check that none carries a client secret.
        val records = mutableListOf<String>()
        val okhttpLog = Logger.getLogger("okhttp3.OkHttpClient")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { records.add(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        okhttpLog.addHandler(handler)
        try {
            open()
            // Two round trips between layouts must leave a single child job across the fragment's
            // and its view's lifecycle scopes, so switching never leaves an older collection
            // running.
            repeat(2) { screen.tap("Grid"); screen.tap("List") }
            val fragment = screen.activity!!.supportFragmentManager.findFragmentById(R.id.container) as MyAppsFragment
            assertEquals(1, listOf(fragment, fragment.viewLifecycleOwner).sumOf { it.lifecycleScope.coroutineContext.job.children.count() })
            assertEquals(all, list())
            assertFalse(records.any { "secret" in it })
        } finally {
            // The logger is process-wide, so the handler is removed even when an assertion fails.
            okhttpLog.removeHandler(handler)
        }
    }

    @Test
    fun tappedAppOrSignInSavesCredentialsAndStartsMainActivity() {
        open()
        screen.tap("City Cycles")
        assertEquals("cycles-id" to "cycles-secret", prefs.getString("client_id", null) to prefs.getString("client_secret", null))
        assertEquals(MainActivity::class.java.name, lastStart().component?.className)

        screen.back()
        ApiConfig.clientId = "memory-id"
        ApiConfig.clientSecret = "memory-secret"
        // Stored credentials win over the in-memory ApiConfig ones, so client_id stays cycles-id.
        screen.tap("Sign in")
        assertEquals("cycles-id", prefs.getString("client_id", null))
        screen.back()
        prefs.edit().remove("client_id").remove("client_secret").commit()
        // With nothing stored, signing in copies the ApiConfig credentials into the preferences
        // before starting MainActivity.
        screen.tap("Sign in")
        assertEquals("memory-id" to "memory-secret", prefs.getString("client_id", null) to prefs.getString("client_secret", null))
        assertEquals(MainActivity::class.java.name, lastStart().component?.className)
    }

    @Test
    fun logoutAndSuccessfulRefreshEndTheSession() {
        // Both controls must clear the token, reset both stored credentials to "0" and restart
        // MainActivity in a fresh task.
        for (control in listOf("Logout", "Refresh")) {
            open()
            screen.tap(control)
            assertFalse(prefs.contains("admin_token"))
            assertEquals("", ApiConfig.token)
            assertEquals("0" to "0", prefs.getString("client_id", null) to prefs.getString("client_secret", null))
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, lastStart().flags)
        }
    }

    @Test
    fun unknownTokenGivesEmptyListAndWebsiteOpensCustomTab() {
        // A token the local app never issued yields an empty list rather than an error.
        prefs.edit().putString("admin_token", "not-issued").commit()
        open(signedIn = false)
        assertTrue(list().isEmpty())
        screen.tap("Website")
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://app.appmysite.com/"), lastStart().run { action to data })
        assertTrue(lastStart().hasExtra("android.support.customtabs.extra.SESSION"))
    }
}
