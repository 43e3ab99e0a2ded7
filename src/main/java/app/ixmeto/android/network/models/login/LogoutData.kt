/*
 * The body of logout and deleteAccount; keys the response omits stay null.
 */
package app.ixmeto.android.network.models.login

data class LogoutData(val status: Int? = null, val message: String? = null)
