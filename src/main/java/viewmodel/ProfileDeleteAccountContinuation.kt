/*
 * Deletes the account through the view model's repository and publishes the result to
 * deleteAccountResult for observers.
 */
package viewmodel

import resource.Resource

public suspend fun ProfileDeleteAccountContinuation(
    viewModel: ProfileViewModel,
    access_token: String,
    onError: () -> Unit
) {
    val result = viewModel.repository.deleteAccountRequest(access_token)
    // onError runs before observers receive the error result.
    if (result is Resource.ResourceError) onError.invoke()
    viewModel.deleteAccountResult.value = result
}
