/*
 * Process-wide admin API settings held in companion properties. clientId and clientSecret hold
 * nothing themselves but read and write GlobalSettings, so both names always give the same value.
 */
package config

import globals.GlobalSettings

class ApiConfig {
    companion object {
        var flavor: String = "live"
        var deviceId: String = ""
        var amsEnabled: Boolean = false
        var token: String = ""

        /** Base URL of the admin API (the account's apps); a setting. */
        var baseUrl: String = "https://admin.platform.example/api/"

        /** The app's current credentials, the ones AMSUtils.changeAppSettings keeps. */
        var clientId: String?
            get() = GlobalSettings.clientId
            set(value) { GlobalSettings.clientId = value }
        var clientSecret: String?
            get() = GlobalSettings.clientSecret
            set(value) { GlobalSettings.clientSecret = value }
    }
}
