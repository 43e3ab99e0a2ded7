/*
 * Decides whether the app runs a custom implementation, based on the settings response. It loads
 * that response from the shared SettingsRepository on the first call and caches it in
 * settingsResponse, so later repository changes are not seen.
 */
package app.settings

import androidx.fragment.app.FragmentActivity
import app.ixmeto.android.network.response.settingsResponse.SettingsResponse
import repository.SettingsRepository

class SettingsChecker(host: FragmentActivity) {
    var settingsResponse: SettingsResponse? = null


    fun isCustomImplementation(): Boolean {
        if (settingsResponse == null) {
            if (SettingsRepository.instance == null) {
                SettingsRepository.instance = SettingsRepository()
            }
            val instance = SettingsRepository.instance
            settingsResponse = (instance ?: SettingsRepository()).settingsResponse
        }
       val implementationVersion = settingsResponse!!.implementationVersion
        // Any version other than "1" counts as custom, but a null version does not.
        return implementationVersion != null && implementationVersion != "1"

    }
}
