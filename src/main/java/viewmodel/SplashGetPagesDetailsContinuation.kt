/*
 * Fetches details of the page with the given id and publishes them to pagesDetailsResult.
 */
package viewmodel

public suspend fun SplashGetPagesDetailsContinuation(
    splashViewModel: SplashViewModel,
    access_token: String,
    id: String
) {
    val result = splashViewModel.repository.getPagesDetailsRequest(access_token, id)
    splashViewModel.pagesDetailsResult.value = result
}
