/*
 * Requests a token, taking no arguments, and publishes the result to tokenResult.
 */
package viewmodel

public suspend fun SplashGetTokenContinuation(splashViewModel: SplashViewModel) {
    val result = splashViewModel.repository.getTokenRequest()
    splashViewModel.tokenResult.value = result
}
