/*
 * Gives activities setAppLanguage, which turns a tag into a Locale, makes it the JVM default and
 * writes it into this activity's resource configuration for later lookups.
 */
package app.ixmeto.android.base

import android.content.res.Configuration
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import java.util.Locale

/**
 * Base of the app's activities: applies the language chosen in the app.
 */
open class BaseActivity : FragmentActivity() {

    /**
     * Applies [lang] (a language tag) to this activity's resources; "0" means the device's language.
     */
    fun setAppLanguage(lang: String) {
        // For "0" it uses the system's first locale, not whatever this app set earlier.
        val locale = if (lang == "0") Resources.getSystem().configuration.locales[0] else Locale.forLanguageTag(lang)
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
