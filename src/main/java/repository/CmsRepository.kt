/*
 * Wraps each CMS endpoint in safeApiCall and returns its Resource; every call except the token
 * request sends the access token through bearer. Only getSettingsRequest does more: on success it
 * hands the response to a SettingsRepository before returning the same result.
 */
package repository

import android.content.Context
import api.ApiInterface
import app.ixmeto.android.network.response.settingsResponse.SettingsResponse
import base.BaseRepository
import config.ApiConfig
import resource.Resource

/**
 * The CMS requests. Fetched settings are kept in [settingsRepository] (the shared one when null) and, with a
 * [context], saved for a new process.
 */
class CmsRepository(
    private val api: ApiInterface,
    private val context: Context?,
    private val settingsRepository: SettingsRepository?
) : BaseRepository() {
    /**
     * The one call with no access token; it authenticates with the client id and secret from
     * ApiConfig.
     */
    suspend fun getTokenRequest() = safeApiCall { api.getToken(ApiConfig.clientId, ApiConfig.clientSecret) }

    suspend fun getInitApiRequest(access_token: String) = safeApiCall { api.getInitApi(bearer(access_token)) }

    suspend fun getSettingsRequest(access_token: String): Resource<SettingsResponse> {
        val result = safeApiCall { api.getSettings(bearer(access_token)) }
        // A ResourceError skips storing, so the previously kept settings stay in place.
        if (result is Resource.Success) {
            // Falls back to the shared instance, and when none exists yet, creates one and
            // publishes it so later callers see the same store.
            val store = settingsRepository ?: SettingsRepository.instance
                ?: SettingsRepository().also { SettingsRepository.instance = it }
            store.saveSettingsResponse(context, result.value)
        }
        return result
    }

    suspend fun getAllCategoriesRequest(access_token: String) = safeApiCall { api.getAllCategories(bearer(access_token)) }

    suspend fun getAllPagesRequest(access_token: String) = safeApiCall { api.getAllPages(bearer(access_token)) }

    suspend fun getPostDetailsRequest(access_token: String, id: String) =
        safeApiCall { api.getPostDetails(bearer(access_token), id) }

    suspend fun getPagesDetailsRequest(access_token: String, id: String) =
        safeApiCall { api.getPageDetails(bearer(access_token), id) }

    suspend fun getAllTagsSearchRequest(access_token: String, queryMap: Map<String, String>) =
        safeApiCall { api.searchTags(bearer(access_token), queryMap) }
}
