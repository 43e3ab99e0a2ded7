/*
 * Opens the two private preference files when the process starts and copies the stored default
 * language into LanguageSettings, before any activity's onCreate runs.
 */
package app.ixmeto.android

import android.content.Context
import android.content.SharedPreferences

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import language.LanguageSettings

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
        // prefs is set only here, so nothing may read it before onCreate.
        prefs = applicationContext.getSharedPreferences("MY_NEW_PREFERENCES", Context.MODE_PRIVATE)
        MultiDex.install(this)
        val preferences = getSharedPreferences(
            "CMS_SHARED_PREFERENCES", MODE_PRIVATE
        )
        // A missing key yields "0", which is passed on unchanged.
        val defaultLang: String = preferences.getString("defaultLang", "0").toString()
        LanguageSettings.defaultLanguage = defaultLang
    }
}
