/*
 * Fetches details of the post with the given id and publishes them to postDetailsResult.
 */
package viewmodel

public suspend fun SplashGetPostDetailsContinuation(
    splashViewModel: SplashViewModel,
    access_token: String,
    id: String
) {
    val result = splashViewModel.repository.getPostDetailsRequest(access_token, id)
    splashViewModel.postDetailsResult.value = result
}
