/*
 * Base for repositories. safeApiCall wraps a call's outcome in a Resource, and bearer builds
 * "Bearer <token>" header values.
 */
package base

import resource.Resource
import retrofit2.HttpException

abstract class BaseRepository {
    /** Runs a call; an HTTP error or any exception becomes a Resource.ResourceError. */
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return try {
            Resource.Success(apiCall())
        } catch (e: HttpException) {
            // For example, a 404 gives (false, 404, error body text), while an IOException reaches
            // the next catch and gives (true, null, its message).
            Resource.ResourceError(false, e.code(), e.response()?.errorBody()?.string())
        } catch (e: Exception) {
            Resource.ResourceError(true, null, e.message)
        }
    }

    protected fun bearer(access_token: String) = "Bearer $access_token"
}
