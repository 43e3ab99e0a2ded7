/*
 * Holds the repository and one LiveData per profile operation. The top-level continuation
 * functions call the repository and write each result into the matching field, where UI observers
 * read it.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ixmeto.android.network.models.login.LogoutData
import app.ixmeto.android.network.models.userProfile.ProfileData
import resource.Resource
import repository.ProfileRepository

public class ProfileViewModel(
    val repository: ProfileRepository
) : ViewModel() {
    val updateProfileResult: MutableLiveData<Resource<ProfileData>> = MutableLiveData()
    val profileResult: MutableLiveData<Resource<ProfileData>> = MutableLiveData()
    val logoutResult: MutableLiveData<Resource<LogoutData>> = MutableLiveData()
    /**
     * Shares the LogoutData result type with logoutResult.
     */
    val deleteAccountResult: MutableLiveData<Resource<LogoutData>> = MutableLiveData()
    val fetchProfileResult: MutableLiveData<Resource<ProfileData>> = MutableLiveData()
}
