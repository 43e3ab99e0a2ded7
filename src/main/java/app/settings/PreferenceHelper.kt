/*
 * Both functions open CMS_SHARED_PREFERENCES in private mode and commit with apply. apply updates
 * the in-memory copy at once, so a reader right afterwards sees the change, and writes the file in
 * the background.
 */
package app.settings

import android.content.Context

/** Writes the app's preferences file, the one every reader opens. A null value removes the key. */
object PreferenceHelper {
    private const val FILE = "CMS_SHARED_PREFERENCES"

    fun saveValue(context: Context, value: String?, key: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun clearValue(context: Context, key: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().remove(key).apply()
    }
}
