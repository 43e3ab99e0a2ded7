/*
 * Builds a paging flow of apps for the current search and rebuilds it whenever searchText changes,
 * then tells the listener to collect the new flow. refresh asks the admin API to refresh
 * self-hosted apps and posts the Retrofit response.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import api.AdminInterface
import api.RefreshResponse
import config.ApiConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import listeners.AppsFragmentListener
import myapp.AppItem
import retrofit2.Response

/**
 * The signed-in account's apps from the admin API, paged and filtered by [searchText].
 */
class MyAppsViewModel(private val service: AdminInterface) : ViewModel() {
    /**
     * With no listener, a search still replaces list, but nothing is told to collect it.
     */
    var listener: AppsFragmentListener? = null
    val refreshSelfHostedAppsResponse = MutableLiveData<Response<RefreshResponse>>()

    var list: Flow<PagingData<AppItem>> = pages("")
        private set

    /** A new search replaces [list]; the screen is asked to collect it again. */
    var searchText: String = ""
        set(value) {
            field = value
            // list must be replaced before the listener runs, or the screen would collect the old
            // flow.
            list = pages(value)
            listener?.setupListView()
        }

    fun refresh() {
        viewModelScope.launch {
            // Only a returned response is posted; a thrown call leaves the LiveData as it was.
            // Setting value directly works because viewModelScope runs on the main thread.
            runCatching { service.refreshSelfHostedApps(ApiConfig.token) }.onSuccess { refreshSelfHostedAppsResponse.value = it }
        }
    }

    private fun pages(search: String) =
        Pager(PagingConfig(pageSize = 10)) { AppsSource(service, search) }.flow.cachedIn(viewModelScope)

    private class AppsSource(private val service: AdminInterface, private val search: String) : PagingSource<Int, AppItem>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AppItem> {
            // A null key means the first load, page 1. With last_page 3, page 1 gives prev null
            // and next 2; page 3 gives prev 2 and next null.
            val page = params.key ?: 1
            return try {
                val response = service.getApps(ApiConfig.token, page, search)
                LoadResult.Page(response.data, if (page > 1) page - 1 else null, if (page < response.last_page) page + 1 else null)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        // Returning null makes every refresh restart from page 1.
        override fun getRefreshKey(state: PagingState<Int, AppItem>): Int? = null
    }
}
