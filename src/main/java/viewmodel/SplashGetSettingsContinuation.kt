/*
 * Fetches settings with the token and publishes the result to settingsResult.
 */
package viewmodel

public suspend fun SplashGetSettingsContinuation(
    splashViewModel: SplashViewModel,
    access_token: String
) {
    val result = splashViewModel.repository.getSettingsRequest(access_token)
    splashViewModel.settingsResult.value = result
}
