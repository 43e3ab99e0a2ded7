/*
 * Fetches all categories with the token and publishes the result to allCategoriesResult. Because
 * it assigns LiveData's value, the caller must resume on the main thread.
 */
package viewmodel

public suspend fun SplashGetAllCategoriesContinuation(
    splashViewModel: SplashViewModel,
    access_token: String
) {
    val result = splashViewModel.repository.getAllCategoriesRequest(access_token)
    splashViewModel.allCategoriesResult.value = result
}
