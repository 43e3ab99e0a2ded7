/*
 * The body updateProfile returns; fields missing from the JSON stay null.
 */
package app.ixmeto.android.network.models.userProfile

data class ProfileData(
    val id: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val email: String? = null
)
