/*
 * Covers app-level helpers: saving and switching client credentials, the network check, date
 * formatting, environment selection, logging, stack-trace trimming, undelivered-element error
 * handling and checks read from stored settings. These helpers share state through GlobalSettings,
 * the SettingsRepository singleton and the "CMS_SHARED_PREFERENCES" file. For that reason reset
 * clears the singleton and the globals before each test. Settings-based checks build responses
 * with the settings helper and save them through the repository.
 */
package app.settings

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ixmeto.android.base.AppDatabase
import app.ixmeto.android.network.response.settingsResponse.*
import com.google.android.gms.tasks.Tasks
import globals.GlobalSettings
import java.util.Locale
import java.util.TimeZone
import entity.TagEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking
import li.k1_2
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import repository.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class SettingsUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the preferences anew.
     */
    private val prefs get() = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        // Dropping the singleton makes the next use build a new repository, which then sees only
        // what a test saved.
        SettingsRepository.instance = null
        GlobalSettings.clientId = null; GlobalSettings.clientSecret = null; GlobalSettings.previousClientId = null; GlobalSettings.previousClientSecret = null
        GlobalSettings.apiUrl = ""; GlobalSettings.adminUrl = ""; GlobalSettings.portalUrl = ""
    }

    @Test
    fun changeAppSettingsKeepsCredentialsOnZeroAndWritesPrefs() {
        prefs.edit().putString("masterToken", "t").putString("multiSite", "1").commit()
        CustomAppUtils.saveCredentials(context, "id1", "secret1")
        assertEquals("id1", GlobalSettings.clientId)
        assertEquals("secret1", GlobalSettings.clientSecret)
        assertEquals("id1", prefs.getString("client_id", "0"))
        // Saving credentials also writes the default language code and its name.
        assertEquals("en", prefs.getString("defaultLang", "0"))
        assertEquals("English", prefs.getString("defLanguageName", "0"))
        assertFalse(prefs.contains("masterToken") || prefs.contains("multiSite"))
        // A "0" pair leaves the in-memory credentials as they were, but it is still written to the
        // preferences.
        CustomAppUtils.saveCredentials(context, "0", "0")
        assertEquals("id1", GlobalSettings.clientId)
        assertEquals("secret1", GlobalSettings.clientSecret)
        assertEquals("0", prefs.getString("client_secret", ""))
    }

    @Test
    fun credentialChangeRefreshesStoreOnlyWhenSyncEnabled() = runBlocking {
        val dao = AppDatabase.getInstance(context).commonDao()
        dao.insertTags(arrayListOf(TagEntity("t1", 1, 1, 1, 1, "d", "Bread", "bread", "post_tag", null, "u", "c")))
        // With sync off, changing credentials leaves the stored tag; the short sleep gives any
        // background work time to run before the check.
        AppFlags.settingsSyncEnabled = false
        AMSUtils.changeAppSettings(context, "id2", "secret2")
        Thread.sleep(300)
        assertEquals(1, dao.searchTags("bread").size)
        AppFlags.settingsSyncEnabled = true
        AMSUtils.changeAppSettings(context, "id3", "secret3")
        // With sync on, the tag store is cleared in the background, so the test polls for up to
        // five seconds instead of checking once.
        val deadline = System.currentTimeMillis() + 5000
        while (dao.searchTags("bread").isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(dao.searchTags("bread").isEmpty())
    }

    @Test
    fun networkAvailableOnlyForWifiOrCellular() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        // Ethernet alone counts as no network.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        assertFalse(AMSUtils.isNetworkAvailable(context))
        // The capabilities object is already registered, so adding Wi-Fi to it is enough to flip
        // the result.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        assertTrue(AMSUtils.isNetworkAvailable(context))
    }

    @Test
    fun formatDateBothPatternsAndFallback() {
        // Fixing UTC and the US locale makes the formatted day and month name independent of the
        // machine running the test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
        // Both the form with milliseconds and a trailing Z and the plain form give day, short
        // month name and year, followed by a space.
        assertEquals("5 Mar 2024 ", AMSUtils.formatDate("2024-03-05T10:20:30.123Z"))
        assertEquals("5 Mar 2024 ", AMSUtils.formatDate("2024-03-05T23:20:30"))
        // Text that fits neither pattern is returned unchanged, and null gives null.
        assertEquals("yesterday", AMSUtils.formatDate("yesterday"))
        assertEquals("", AMSUtils.formatDate(""))
        assertNull(AMSUtils.formatDate(null))
    }

    @Test
    fun setEnvironmentPerFlavorKeepsPreviousCredentials() {
        GlobalSettings.clientId = "old"; GlobalSettings.clientSecret = "oldSecret"
        // Switching environment also copies the current client id and secret into the
        // previous-credential fields.
        AMSUtils.setEnvironment("dev")
        assertEquals("https://dev.portal.platform.example/", GlobalSettings.portalUrl)
        assertEquals("https://admin.platform.example/api/", GlobalSettings.adminUrl)
        assertEquals("old", GlobalSettings.previousClientId)
        assertEquals("oldSecret", GlobalSettings.previousClientSecret)
        AMSUtils.setEnvironment("live")
        assertEquals("https://portal.platform.example/", GlobalSettings.portalUrl)
        GlobalSettings.clientId = "new"
        // production gives the same portal URL as live, and the copy into previousClientId happens
        // on every switch, so it picks up the new id.
        AMSUtils.setEnvironment("production")
        assertEquals("https://portal.platform.example/", GlobalSettings.portalUrl)
        assertEquals("new", GlobalSettings.previousClientId)
    }

    @Test
    fun logMessageAndFailedTaskAreLogged() {
        CustomAppUtils.logMessage("hello")
        assertTrue(ShadowLog.getLogsForTag("CustomApp").any { it.msg == "hello" && it.type == Log.DEBUG })
        val utils = ModuleUtils()
        val failure = IllegalStateException("no settings")
        // A successful task returns null and logs nothing under the crash-reporting tag.
        assertNull(utils.then(Tasks.forResult<Any?>("ok")))
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty())
        // A failed task also returns null, but it logs its exception exactly once under that tag.
        assertNull(utils.then(Tasks.forException(failure)))
        val log = ShadowLog.getLogsForTag("FirebaseCrashlytics").single()
        assertSame(failure, log.throwable)
    }

    @Test
    fun stackTraceRepeatsTrimmedToTen() {
        val a = StackTraceElement("C", "a", "C.java", 1)
        val b = StackTraceElement("C", "b", "C.java", 2)
        val top = StackTraceElement("C", "top", "C.java", 3)
        // The trace is top, then 24 alternating a/b frames (12 repeats of the pair), then top
        // again: 26 frames in all.
        val trace = arrayOf(top) + Array(24) { if (it % 2 == 0) a else b } + arrayOf(top)
        val trimmed = ModuleUtils().getTrimmedStackTrace(trace)
        // The pair is kept 10 times, so 1 + 20 + 1 = 22 frames remain, ending with the final top
        // frame.
        assertEquals(22, trimmed.size)
        assertSame(top, trimmed.last())
        val short = arrayOf(top, a, b, a, b)
        // A trace with only two repeats is returned as the same array, not a copy.
        assertSame(short, ModuleUtils().getTrimmedStackTrace(short))
    }

    @Test
    fun undeliveredElementFailures() {
        val boom = RuntimeException("boom")
        val fails: (Any?) -> Unit = { throw boom }
        // With no earlier exception, a throwing handler is wrapped in a new exception whose
        // message names the element.
        val first = ModuleUtils.callUndeliveredElementCatching(fails, "x", null)!!
        assertSame(boom, first.cause)
        assertEquals("Exception in undelivered element handler for x", first.message)
        val earlier = coroutines.UndeliveredElementException("earlier", IllegalStateException())
        // An earlier exception with a different cause is returned as it is, with the new failure
        // added as suppressed.
        assertSame(earlier, ModuleUtils.callUndeliveredElementCatching(fails, "y", earlier))
        assertSame(boom, earlier.suppressed.single())
        // An earlier exception whose cause is this same failure is not reused; a different
        // exception is returned.
        val again = ModuleUtils.callUndeliveredElementCatching(fails, "z", first)
        assertNotSame(first, again)
        assertNull(ModuleUtils.callUndeliveredElementCatching({}, "w", null))
        var handled: Throwable? = null
        // The wrapped failure is handed to the coroutine exception handler instead of being
        // thrown.
        ModuleUtils.callOnUndeliveredElement(fails, "v", CoroutineExceptionHandler { _, e -> handled = e })
        assertSame(boom, handled!!.cause)
        assertEquals(listOf(3, 1, 2), k1_2.values().map { ModuleUtils.ordinalToCode(it) })
    }

    /**
     * Builds a settings response with an implementation version, the customer-support add-on
     * status and one module for each given module status.
     */
    private fun settings(version: String?, status: Int?, vararg moduleStatus: Int?) = SettingsResponse().apply {
        implementationVersion = version
        billing = Billing().apply {
            subscription_add_ons = SubscriptionAddOns().apply {
                customer_support_modules = CustomerSupportModules().apply {
                    this.status = status
                    data = moduleStatus.map { s -> SupportModule().apply { module_status = s } }
                }
            }
        }
    }

    @Test
    fun customerSupportModulesFromStoredSettings() {
        // With nothing saved, there are no customer-support modules.
        assertFalse(ModuleUtils.hasCustomerSupportModules(context))
        SettingsRepository().saveSettingsResponse(context, settings("1", 1, null, 1))
        // Clearing the singleton shows the saved response is read back from storage, not held only
        // in memory.
        SettingsRepository.instance = null
        assertTrue(ModuleUtils.hasCustomerSupportModules(context))
        // The add-on needs status 1 and at least one module with status 1. A 0 or null module
        // status, a 0 add-on status or an empty module list all give false.
        SettingsRepository.instance!!.saveSettingsResponse(context, settings("1", 1, 0, null))
        assertFalse(ModuleUtils.hasCustomerSupportModules(context))
        SettingsRepository.instance!!.saveSettingsResponse(context, settings("1", 0, 1))
        assertFalse(ModuleUtils.hasCustomerSupportModules(context))
        SettingsRepository.instance!!.saveSettingsResponse(context, settings("1", 1))
        assertFalse(ModuleUtils.hasCustomerSupportModules(context))
    }

    @Test
    fun customImplementationFromCachedSettings() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).get()
        SettingsRepository.instance = SettingsRepository().apply { saveSettingsResponse(context, settings("2", 1)) }
        val checker = SettingsChecker(host)
        // Version "2" counts as a custom implementation.
        assertTrue(checker.isCustomImplementation())
        SettingsRepository.instance!!.saveSettingsResponse(context, settings("1", 1))
        // The same checker still answers true after version "1" is saved, so it keeps the value it
        // read when built; a new checker sees false.
        assertTrue(checker.isCustomImplementation())
        assertFalse(SettingsChecker(host).isCustomImplementation())
        SettingsRepository.instance!!.saveSettingsResponse(context, settings(null, 1))
        assertFalse(SettingsChecker(host).isCustomImplementation())
    }
}
