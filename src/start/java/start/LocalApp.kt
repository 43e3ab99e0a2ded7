/*
 * Prepares a Robolectric run: prepare gives the device a fixed Android id, clears the token and
 * points both API base URLs at a freshly started LocalServer. signIn must come after prepare,
 * since it posts to the admin base URL that prepare sets.
 */
package start

import android.content.Context
import android.provider.Settings
import api.ApiClient
import com.google.gson.JsonParser
import config.ApiConfig
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** What a device and its network give the app: an Android id, and a fresh local server behind the base URLs. */
object LocalApp {
    private var server: LocalServer? = null

    fun prepare() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a1c2b9d8e7f60")
        ApiConfig.token = ""
        // Stopping the previous server first means repeated prepare calls leave only one running.
        server?.stop()
        val started = LocalServer.start(null)
        server = started
        ApiConfig.baseUrl = started.adminUrl()
        ApiClient.baseUrl = started.cmsUrl()
    }

    /** Signs in to the admin API as the user would on the account's website, and stores the admin token. */
    fun signIn(email: String, password: String) {
        val request = Request.Builder().url(ApiConfig.baseUrl + "login")
            .post(FormBody.Builder().add("email", email).add("password", password).build()).build()
        // execute blocks until the reply; use closes the response, and body!! throws if there is
        // no body.
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        // A reply without a token field fails, with the body in the message.
        val token = JsonParser.parseString(body).asJsonObject.get("token")?.asString ?: error("sign-in refused: $body")
        RuntimeEnvironment.getApplication().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putString("admin_token", token).commit()
    }
}
