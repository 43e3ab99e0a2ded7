/*
 * Logs and passes each paged Content result to a ContentFragment's content view, casting its
 * binding to FragmentContentBinding, which throws ClassCastException for any other binding.
 */
package app.myapps.ui

import androidx.paging.PagingData
import app.ixmeto.android.network.response.Content
import app.settings.CustomAppUtils
import databinding.FragmentContentBinding
import kotlinx.coroutines.flow.FlowCollector

class SubmitListCollector(private val fragment: ContentFragment) : FlowCollector<PagingData<Content>> {
    override suspend fun emit(value: PagingData<Content>) {
        CustomAppUtils.logMessage("Inside submit list")
        (fragment.getBinding() as FragmentContentBinding).contentView.submitList(value)
    }
}
