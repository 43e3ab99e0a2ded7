/*
 * Fetches all pages using the token and publishes the result to allPagesResult.
 */
package viewmodel

public suspend fun SplashGetAllPagesContinuation(
    splashViewModel: SplashViewModel,
    access_token: String
) {
    val result = splashViewModel.repository.getAllPagesRequest(access_token)
    splashViewModel.allPagesResult.value = result
}
