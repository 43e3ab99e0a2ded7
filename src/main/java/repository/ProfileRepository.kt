/*
 * Account calls for the signed-in user, each wrapped in safeApiCall with the access token passed
 * through bearer.
 */
package repository

import api.ApiInterface
import base.BaseRepository

class ProfileRepository(private val api: ApiInterface) : BaseRepository() {
    /** Logout: ends the session of access_token. */
    suspend fun authorizedRequest(access_token: String) = safeApiCall { api.logout(bearer(access_token)) }

    suspend fun deleteAccountRequest(access_token: String) = safeApiCall { api.deleteAccount(bearer(access_token)) }

    /**
     * user_id comes first here but second in updateProfile, after the header value.
     */
    suspend fun updateUserProfileRequest(user_id: String, access_token: String, map: Map<String, String>) =
        safeApiCall { api.updateProfile(bearer(access_token), user_id, map) }
}
