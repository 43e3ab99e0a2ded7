/*
 * Forwards everything to AMSUtils. The three properties are delegated to AMSUtils's own
 * properties, so a read or write here reads or writes AMSUtils, and the two functions pass their
 * arguments straight through.
 */
package app.settings

import android.content.Context

/** AMSUtils under the name the screens use; saveCredentials is changeAppSettings. */
object CustomAppUtils {
    var loggingEnabled by AMSUtils::loggingEnabled
    var analyticsEnabled by AMSUtils::analyticsEnabled
    var notificationHandler by AMSUtils::notificationHandler

    fun saveCredentials(context: Context, clientId: String?, clientSecret: String?) =
        AMSUtils.changeAppSettings(context, clientId, clientSecret)

    fun logMessage(message: String) = AMSUtils.logMessage(message)
}
