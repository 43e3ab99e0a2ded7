package app.myapps.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import myapp.AppFlags

class ListItemCollector(private var fragment: MyAppsFragment) : FlowCollector<PagingData<AppFlags>> {
    override suspend fun emit(value: PagingData<AppFlags>) {
        // Feeds each PagingData into the list adapter. submitData suspends until it is replaced.
        fragment.myAppsView.mainListAdapter.submitData(value)
    }

}
