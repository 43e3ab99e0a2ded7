/*
 * Holds one MutableLiveData per CMS request, each empty until a Resource is set into it; observers
 * tell success from failure by its subtype. The fields are public and mutable, so any holder of
 * the view model can post into them.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ixmeto.android.network.response.*
import app.ixmeto.android.network.response.settingsResponse.SettingsResponse
import repository.CmsRepository
import resource.Resource

/** Each Splash request publishes to its own LiveData; a later call overwrites the earlier result. */
class SplashViewModel(val repository: CmsRepository) : ViewModel() {
    val tokenResult: MutableLiveData<Resource<TokenResponse>> = MutableLiveData()
    val initApiResult: MutableLiveData<Resource<InitApiResponse>> = MutableLiveData()
    val settingsResult: MutableLiveData<Resource<SettingsResponse>> = MutableLiveData()
    /**
     * A list result arrives whole inside one Resource; an error replaces the last good list rather
     * than sitting beside it.
     */
    val allCategoriesResult: MutableLiveData<Resource<List<Category>>> = MutableLiveData()
    val allPagesResult: MutableLiveData<Resource<List<Page>>> = MutableLiveData()
    val postDetailsResult: MutableLiveData<Resource<PostDetails>> = MutableLiveData()
    val pagesDetailsResult: MutableLiveData<Resource<PageDetails>> = MutableLiveData()
    val allTagsSearchResult: MutableLiveData<Resource<List<Tag>>> = MutableLiveData()
}
