/*
 * Runs a tag search with the token and the given query parameters, and publishes the result to
 * allTagsSearchResult.
 */
package viewmodel

public suspend fun SplashGetAllTagsSearchContinuation(
    splashViewModel: SplashViewModel,
    access_token: String,
    queryMap: Map<String, String>
) {
    val result = splashViewModel.repository.getAllTagsSearchRequest(access_token, queryMap)
    splashViewModel.allTagsSearchResult.value = result
}
