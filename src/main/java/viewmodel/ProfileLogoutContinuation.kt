/*
 * Sends the authorized logout request and publishes its result to logoutResult.
 */
package viewmodel

import resource.Resource

public suspend fun ProfileLogoutContinuation(
    viewModel: ProfileViewModel,
    access_token: String,
    onError: () -> Unit
) {
    val result = viewModel.repository.authorizedRequest(access_token)
    // On failure, onError runs before the result is posted.
    if (result is Resource.ResourceError) onError.invoke()
    viewModel.logoutResult.value = result
}
