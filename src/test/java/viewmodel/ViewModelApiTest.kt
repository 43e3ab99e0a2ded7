/*
 * Runs the splash and profile view models against a LocalServer that is started fresh for each
 * test. Setup points ApiClient at that server and sets the client credentials before any view
 * model asks ApiClient.getApi() for its API. Each Splash or Profile call runs one request and
 * leaves its outcome in the matching LiveData, which the test reads as Resource.Success or
 * Resource.ResourceError. Most calls need an access token first. Later calls overwrite the same
 * LiveData, so each assertion reads the result of the call just before it.
 */
package viewmodel

import android.content.Context
import api.ApiClient
import app.settings.ModuleUtils
import config.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.CmsRepository
import repository.ProfileRepository
import repository.SettingsRepository
import resource.Resource
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class ViewModelApiTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer
    private lateinit var splash: SplashViewModel
    private lateinit var profile: ProfileViewModel

    @Before
    fun start() {
        // A new server for every test, stopped in stop(). baseUrl must be taken from it before the
        // view models below are built.
        server = LocalServer.start(null)
        ApiClient.baseUrl = server.cmsUrl()
        ApiConfig.clientId = "bakery-id"
        ApiConfig.clientSecret = "bakery-secret"
        // Cleared so that no SettingsRepository left by an earlier test is seen.
        SettingsRepository.instance = null
        splash = SplashViewModel(CmsRepository(ApiClient.getApi(), context, null))
        profile = ProfileViewModel(ProfileRepository(ApiClient.getApi()))
    }

    @After
    fun stop() = server.stop()

    /**
     * Unwraps a Success. An error or a null value throws on the cast, which fails the test with
     * that exception.
     */
    private fun <T> value(result: Resource<T>?) = (result as Resource.Success<T>).value

    /**
     * Fetches a token with the credentials set in start(). A response without access_token fails
     * on !!.
     */
    private fun token(): String = runBlocking {
        SplashGetTokenContinuation(splash)
        value(splash.tokenResult.value).access_token!!
    }

    @Test
    fun splashCallsFillTheirLiveData() = runBlocking {
        val token = token()
        SplashGetInitApiContinuation(splash, token)
        assertEquals("Corner Bakery", value(splash.initApiResult.value).app_name)
        SplashGetSettingsContinuation(splash, token)
        assertEquals("2", value(splash.settingsResult.value).implementationVersion)
        SettingsRepository.instance = null
        assertFalse(ModuleUtils.hasCustomerSupportModules(context))
        SplashGetAllCategoriesContinuation(splash, token)
        assertEquals(listOf("Bread", "Cakes"), value(splash.allCategoriesResult.value).map { it.name })
        SplashGetAllPagesContinuation(splash, token)
        assertEquals(listOf(10, 11), value(splash.allPagesResult.value).map { it.id })
        SplashGetPagesDetailsContinuation(splash, token, "10")
        // Page 10's content positions come back as 2, null, 1: the server's order is kept, and the
        // null position is neither dropped nor sorted.
        assertEquals(listOf(2, null, 1), value(splash.pagesDetailsResult.value).content!!.map { it.position })
        SplashGetPagesDetailsContinuation(splash, token, "11")
        assertEquals("About", value(splash.pagesDetailsResult.value).title)
        SplashGetPostDetailsContinuation(splash, token, "20")
        assertEquals("Sourdough tips", value(splash.postDetailsResult.value).title)
        // An unknown post id replaces the earlier success in postDetailsResult with a
        // ResourceError carrying HTTP status 404.
        SplashGetPostDetailsContinuation(splash, token, "99")
        assertEquals(404, (splash.postDetailsResult.value as Resource.ResourceError).errorCode)
        SplashGetAllTagsSearchContinuation(splash, token, mapOf("search" to "bread"))
        assertEquals(listOf("rye-bread", "white-bread"), value(splash.allTagsSearchResult.value).map { it.slug })
        // With per_page 1, page 2 of the two bread matches holds only white-bread.
        SplashGetAllTagsSearchContinuation(splash, token, mapOf("search" to "bread", "per_page" to "1", "page" to "2"))
        assertEquals(listOf("white-bread"), value(splash.allTagsSearchResult.value).map { it.slug })
    }

    @Test
    fun unknownTokenOrCredentialsGiveErrors() = runBlocking {
        // A token the server does not know gives 401 as the errorCode.
        SplashGetInitApiContinuation(splash, "unknown")
        assertEquals(401, (splash.initApiResult.value as Resource.ResourceError).errorCode)
        ApiConfig.clientSecret = "wrong"
        SplashGetTokenContinuation(splash)
        assertEquals(401, (splash.tokenResult.value as Resource.ResourceError).errorCode)
        // Nothing listens on port 1 of the loopback address, so the call fails before any HTTP
        // status and is flagged isNetworkError instead.
        ApiClient.baseUrl = "http://127.0.0.1:1/api/"
        // Rebuilt so that its repository takes a fresh ApiClient.getApi() after the base URL
        // changed. A null context is accepted here.
        splash = SplashViewModel(CmsRepository(ApiClient.getApi(), null, null))
        SplashGetTokenContinuation(splash)
        assertTrue((splash.tokenResult.value as Resource.ResourceError).isNetworkError)
    }

    @Test
    fun profileUpdateAndLogout() = runBlocking {
        val token = token()
        // With the same token, updating user 7 succeeds, while user 8 is refused with 403.
        ProfileUpdateContinuation(profile, hashMapOf("first_name" to "Grace"), "7", token)
        assertEquals("Grace", value(profile.updateProfileResult.value).first_name)
        ProfileUpdateContinuation(profile, hashMapOf("first_name" to "Eve"), "8", token)
        assertEquals(403, (profile.updateProfileResult.value as Resource.ResourceError).errorCode)
        // The lambda is the error callback, so fail() turns any error into a test failure.
        ProfileLogoutContinuation(profile, token) { fail("no error expected") }
        val loggedOut = profile.logoutResult.value
        assertEquals(1, value(loggedOut).status)
        var seenBeforeError: Any? = null
        // The second logout with the same token fails. The callback runs while logoutResult still
        // holds the earlier success, and only afterwards does the value become the 401 error.
        ProfileLogoutContinuation(profile, token) { seenBeforeError = profile.logoutResult.value }
        assertSame(loggedOut, seenBeforeError)
        assertEquals(401, (profile.logoutResult.value as Resource.ResourceError).errorCode)
    }

    @Test
    fun deleteAccountRemovesIt() = runBlocking {
        val token = token()
        ProfileDeleteAccountContinuation(profile, token) { fail("no error expected") }
        assertEquals("Account deleted", value(profile.deleteAccountResult.value).message)
        // After the deletion, the same credentials no longer get a token: 401.
        SplashGetTokenContinuation(splash)
        assertEquals(401, (splash.tokenResult.value as Resource.ResourceError).errorCode)
        var errors = 0
        // The error callback runs exactly once. At that moment the old success is still stored,
        // which value() checks through its cast, before the value turns into a ResourceError.
        ProfileDeleteAccountContinuation(profile, token) { errors++; assertNotNull(value(profile.deleteAccountResult.value)) }
        assertEquals(1, errors)
        assertTrue(profile.deleteAccountResult.value is Resource.ResourceError)
    }
}
