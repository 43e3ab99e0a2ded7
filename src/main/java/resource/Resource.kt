/*
 * Sealed, so a when over Success and ResourceError is exhaustive; ResourceError is
 * Resource<Nothing>, so it fits any Resource<T>.
 */
package resource

/** The outcome of an API call: its body, or an error (HTTP status and body, or a failure before one). */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    data class ResourceError(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: String?
    ) : Resource<Nothing>()
}
