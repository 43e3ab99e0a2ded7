/*
 * Keeps process-wide URL and flag values and one shared NotificationHandler. It also offers
 * helpers for switching client credentials and environment, checking connectivity, formatting
 * server dates and logging. changeAppSettings and setEnvironment both write into GlobalSettings.
 * setEnvironment first copies the current credentials into the previous fields, so calling it
 * before changeAppSettings keeps the old pair there.
 */
package app.settings

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.ixmeto.android.base.AppDatabase
import app.ixmeto.android.network.models.NotificationHandler
import globals.GlobalSettings
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AMSUtils {
    var adminUrl: String = ""
    var apiUrl: String = ""
    var appUrl: String = ""
    var baseUrl: String = ""
    var loggingEnabled = false
    var analyticsEnabled = true
    /**
     * One handler instance is shared by every caller of AMSUtils.
     */
    var notificationHandler = NotificationHandler()

    fun changeAppSettings(
        context: Context,
        clientId: String?,
        clientSecret: String?,
    ) {
        // A "0" in either value keeps the current credentials. Both values are still saved below,
        // including null.
        if (clientId != "0" && clientSecret != "0") {
            GlobalSettings.clientId = clientId
            GlobalSettings.clientSecret = clientSecret
        }
        PreferenceHelper.saveValue(context, clientId, "client_id")
        PreferenceHelper.saveValue(context, clientSecret, "client_secret")
        // Token, consent, multi-site and merged app name entries are removed, and the default
        // language name and code are reset to English and en, whatever was stored before.
        PreferenceHelper.clearValue(context, "masterToken")
        PreferenceHelper.clearValue(context, "consentData")
        PreferenceHelper.clearValue(context, "multiSite")
        PreferenceHelper.clearValue(context, "MergeAppName")
        PreferenceHelper.saveValue(context, "English", "defLanguageName")
        PreferenceHelper.saveValue(context, "en", "defaultLang")
        if (AppFlags.settingsSyncEnabled) {
            // The refresh runs on the IO dispatcher in a new standalone CoroutineScope. This
            // method returns before the refresh finishes, and a failure inside it does not reach
            // the caller.
            CoroutineScope(Dispatchers.IO).launch {
                AppDatabase.getInstance(context).refresh()
            }
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, means offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi and cellular transports count. A network carried only by, for example,
        // Ethernet gives false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * The property baseUrl already produces a JVM getter named getBaseUrl, so this function needs
     * a different JVM name to avoid a signature clash.
     */
    @JvmName("getBaseUrl1")
    fun getBaseUrl(): String {
        return baseUrl
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(dateString: String?): String? {
        // Null and empty input are returned unchanged.
        if ((dateString == null) || (dateString.isEmpty() == true)) {
            return dateString
        }
        var requiredDateStr = dateString

        try {
            // The first attempt expects milliseconds and a numeric offset. Each Z is replaced by
            // +0000 because the Z pattern letter only accepts RFC 822 offsets.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            val date = sdf.parse(dateString.replace("Z", "+0000"))
            // The output is the unpadded day, the abbreviated month name in the default locale and
            // a four-digit year, followed by a trailing space.
            val format = SimpleDateFormat("d MMM yyyy ")
            requiredDateStr = if (date != null) format.format(date) else dateString
        } catch (e: Exception) {
            try {
                // The fallback has no milliseconds or offset. parse reads from the start and
                // ignores leftover text, so any offset is dropped and the time is read in the
                // device time zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val date = sdf.parse(dateString.replace("Z", "+0000"))
                val format = SimpleDateFormat("d MMM yyyy ")
                requiredDateStr = if (date != null) format.format(date) else dateString
            } catch (e: Exception) {
                // If both patterns fail, the input string is returned unchanged.
                try {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return requiredDateStr
    }

    fun setEnvironment(strEnvironment: String?) {
        // The current credentials are copied into the previous ones first. A null or unknown
        // environment leaves the three URLs as they were.
        GlobalSettings.previousClientId = GlobalSettings.clientId
        GlobalSettings.previousClientSecret = GlobalSettings.clientSecret
        // Update global properties for API and App URLs based on the selected environment
        when (strEnvironment) {
            "dev" -> {
                // Only portalUrl differs between the four environments; apiUrl and adminUrl get
                // the same values in each. AMSUtils' own apiUrl, adminUrl, appUrl and baseUrl are
                // not changed here.
                GlobalSettings.apiUrl = "https://custom.api.platform.example/api/"
                GlobalSettings.adminUrl = "https://admin.platform.example/api/"
                GlobalSettings.portalUrl = "https://dev.portal.platform.example/"
            }
            "live" -> {
                GlobalSettings.apiUrl = "https://custom.api.platform.example/api/"
                GlobalSettings.adminUrl = "https://admin.platform.example/api/"
                GlobalSettings.portalUrl = "https://portal.platform.example/"
            }
            "test" -> {
                GlobalSettings.apiUrl = "https://custom.api.platform.example/api/"
                GlobalSettings.adminUrl = "https://admin.platform.example/api/"
                GlobalSettings.portalUrl = "https://test.portal.platform.example/"
            }
            "stage" -> {
                GlobalSettings.apiUrl = "https://custom.api.platform.example/api/"
                GlobalSettings.adminUrl = "https://admin.platform.example/api/"
                GlobalSettings.portalUrl = "https://stage.portal.platform.example/"
            }
        }
    }

    fun logException(e: Exception) {
        // The stack trace is only printed to standard error.
        e.printStackTrace()
    }

    fun logMessage(message: String) {
        // Debug-level log under the tag CustomApp.
        Log.d("CustomApp", message)
    }
}
