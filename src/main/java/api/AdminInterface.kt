/*
 * Retrofit calls of the admin API and their JSON bodies. getApps returns one searched page of apps
 * with paging counts, and refreshSelfHostedApps returns the raw Response so its HTTP status can be
 * checked.
 */
package api

import myapp.AppItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The admin API: the signed-in account's apps. `token` is the admin token (ApiConfig.token). */
interface AdminInterface {
    @GET("apps")
    suspend fun getApps(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("search") search: String
    ): AppsResponse

    @POST("apps/refresh")
    suspend fun refreshSelfHostedApps(@Header("Authorization") token: String): Response<RefreshResponse>
}

/**
 * A page of apps plus its position in the list, so a caller can ask for the next page while
 * current_page is below last_page.
 */
data class AppsResponse(
    val data: List<AppItem> = emptyList(),
    val current_page: Int = 1,
    val last_page: Int = 1,
    val total: Int = 0
)

data class RefreshResponse(val message: String? = null, val refreshed: Int = 0)
