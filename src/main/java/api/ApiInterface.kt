/*
 * Retrofit declarations of the CMS API, all suspending and parsed by Gson. getToken sends the
 * client id and secret form-encoded and returns a token response. Every other call takes an
 * Authorization header value supplied by the caller on each call.
 */
package api

import app.ixmeto.android.network.models.login.LogoutData
import app.ixmeto.android.network.models.userProfile.ProfileData
import app.ixmeto.android.network.response.*
import app.ixmeto.android.network.response.settingsResponse.SettingsResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The CMS API. */
interface ApiInterface {
    @FormUrlEncoded
    @POST("token")
    suspend fun getToken(@Field("client_id") clientId: String?, @Field("client_secret") clientSecret: String?): TokenResponse

    @GET("init")
    suspend fun getInitApi(@Header("Authorization") auth: String): InitApiResponse

    @GET("settings")
    suspend fun getSettings(@Header("Authorization") auth: String): SettingsResponse

    @GET("categories")
    suspend fun getAllCategories(@Header("Authorization") auth: String): List<Category>

    @GET("pages")
    suspend fun getAllPages(@Header("Authorization") auth: String): List<Page>

    @GET("posts/{id}")
    suspend fun getPostDetails(@Header("Authorization") auth: String, @Path("id") id: String): PostDetails

    @GET("pages/{id}")
    suspend fun getPageDetails(@Header("Authorization") auth: String, @Path("id") id: String): PageDetails

    /**
     * Each map entry becomes one query parameter, so the caller alone chooses the search and
     * paging keys sent.
     */
    @GET("tags")
    suspend fun searchTags(@Header("Authorization") auth: String, @QueryMap query: Map<String, String>): List<Tag>

    /**
     * Each map entry is sent as one form field, so only the keys in the map reach the server; an
     * empty map sends an empty body.
     */
    @FormUrlEncoded
    @POST("users/{id}")
    suspend fun updateProfile(
        @Header("Authorization") auth: String,
        @Path("id") userId: String,
        @FieldMap fields: Map<String, String>
    ): ProfileData

    @POST("logout")
    suspend fun logout(@Header("Authorization") auth: String): LogoutData

    /**
     * Answers with the same small status-and-message shape as logout.
     */
    @DELETE("account")
    suspend fun deleteAccount(@Header("Authorization") auth: String): LogoutData
}
