/*
 * Holds a global mutable flag that starts on in each new process.
 */
package app.settings

object AppFlags {
    /** When on, changing the app's credentials drops the offline store's rows of the previous app. */
    var settingsSyncEnabled = true
}
