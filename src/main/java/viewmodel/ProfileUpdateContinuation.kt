/*
 * Sends the field map as a profile update and publishes the result to updateProfileResult, with no
 * error callback.
 */
package viewmodel

public suspend fun ProfileUpdateContinuation(
    viewModel: ProfileViewModel,
    map: HashMap<String, String>,
    user_id: String,
    access_token: String
) {
    val result = viewModel.repository.updateUserProfileRequest(user_id, access_token, map)
    viewModel.updateProfileResult.value = result
}
