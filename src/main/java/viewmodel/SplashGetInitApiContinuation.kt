/*
 * Calls the init API with the token and publishes the result to initApiResult.
 */
package viewmodel

public suspend fun SplashGetInitApiContinuation(
    splashViewModel: SplashViewModel,
    access_token: String
) {
    val result = splashViewModel.repository.getInitApiRequest(access_token)
    splashViewModel.initApiResult.value = result
}
