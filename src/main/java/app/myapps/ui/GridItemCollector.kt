/*
 * Passes each paged result emitted by the view model's flow to the grid adapter of the fragment's
 * myAppsView.
 */
package app.myapps.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import myapp.AppItem

class GridItemCollector(private var fragment: MyAppsFragment) : FlowCollector<PagingData<AppItem>> {
    override suspend fun emit(value: PagingData<AppItem>) {
        fragment.myAppsView.mainGridAdapter.submitData(value)
    }

}
