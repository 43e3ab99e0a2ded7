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
import config.ApiConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import listeners.AppsFragmentListener
import myapp.AppFlags
import retrofit2.Response

/**
 * The signed-in account's apps from the admin API, paged and filtered by [searchText].
 */
class MyAppsViewModel(private val service: AdminInterface) : ViewModel() {
    var listener: AppsFragmentListener? = null
    val refreshSelfHostedAppsResponse = MutableLiveData<Response<*>>()

    var list: Flow<PagingData<AppFlags>> = pages("")
        private set

    /** A new search replaces [list]; the screen is asked to collect it again. */
    var searchText: String = ""
        set(value) {
            field = value
            list = pages(value)
            listener?.setupListView()
        }

    fun refresh() {
        viewModelScope.launch {
            refreshSelfHostedAppsResponse.value = service.refreshSelfHostedApps(ApiConfig.token)
        }
    }

    private fun pages(search: String) =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { AppsSource(service, search) }.flow.cachedIn(viewModelScope)

    private class AppsSource(private val service: AdminInterface, private val search: String) : PagingSource<Int, AppFlags>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AppFlags> {
            val page = params.key ?: 1
            return try {
                val apps = service.getApps(ApiConfig.token, page, PAGE_SIZE, search).data.orEmpty()
                LoadResult.Page(apps, if (page > 1) page - 1 else null, if (apps.size < PAGE_SIZE) null else page + 1)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, AppFlags>): Int? = null
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
