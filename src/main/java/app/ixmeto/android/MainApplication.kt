package app.ixmeto.android

import android.content.Context
import android.content.SharedPreferences

import java.util.Locale

import language.LanguageSettings

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

/**
 * Android Application Entry Class
 * @see [MultiDexApplication]
 */
class MainApplication : MultiDexApplication() {
  /**
   * Preferences holding the stored AMS client credentials
   */
  lateinit var prefs: SharedPreferences

  /**
   * Application entry point
   */
    override fun onCreate() {
        super.onCreate()
        prefs = applicationContext.getSharedPreferences("MY_NEW_PREFERENCES", Context.MODE_PRIVATE)
        val ams_client_id: String? = prefs.getString("AMS_CLIENT_ID", "")
        val ams_client_secret: String? = prefs.getString("AMS_CLIENT_SECRET", "")
        MultiDex.install(this)
        val deflang: String = Locale.getDefault().language
        val preferences = getSharedPreferences(
            "CMS_SHARED_PREFERENCES", MODE_PRIVATE
        )
        val defaultLang: String = preferences.getString("defaultLang", "0").toString()
        LanguageSettings.defaultLanguage =  "${defaultLang}"
    }
}
