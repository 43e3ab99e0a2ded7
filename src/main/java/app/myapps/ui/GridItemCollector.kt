package app.myapps.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import myapp.AppFlags

class GridItemCollector(private var fragment: MyAppsFragment) : FlowCollector<PagingData<AppFlags>> {
    override suspend fun emit(value: PagingData<AppFlags>) {
        // Feeds each PagingData into the grid adapter. submitData suspends until it is replaced.
        fragment.myAppsView.mainGridAdapter.submitData(value)
    }

}
