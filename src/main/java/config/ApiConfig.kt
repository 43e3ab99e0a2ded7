package config

import gg.d0_2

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
            get() = d0_2.g
            set(value) { d0_2.g = value }
        var clientSecret: String?
            get() = d0_2.h
            set(value) { d0_2.h = value }
    }
}
