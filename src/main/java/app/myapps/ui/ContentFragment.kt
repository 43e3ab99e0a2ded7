/*
 * Shows the content blocks of the first page the CMS lists. When its view is created, it calls
 * SplashViewModel's token, all-pages and page-details steps in order inside the view's lifecycle
 * scope. Each next step uses the result the previous one left in the model. A result that is not
 * Resource.Success, a null token, an empty page list or null content ends the chain with nothing
 * shown. The blocks are sorted with ContentPositionComparator and handed, as one PagingData, to
 * SubmitListCollector.
 */
package app.myapps.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.ixmeto.android.R
import base.BaseFragment
import base.BaseRepository
import databinding.FragmentContentBinding
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import repository.CmsRepository
import resource.Resource
import viewmodel.SplashGetAllPagesContinuation
import viewmodel.SplashGetPagesDetailsContinuation
import viewmodel.SplashGetTokenContinuation
import viewmodel.SplashViewModel

/**
 * The content blocks of the CMS's first page, in position order.
 */
class ContentFragment : BaseFragment<SplashViewModel>() {
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_content, container, false)
        // Builds the binding by hand from the inflated FrameLayout root and its content_view
        // child. Inflating with attachToRoot false leaves adding the view to the fragment.
        return FragmentContentBinding(rootView as FrameLayout, rootView.findViewById(R.id.content_view))
    }

    override fun getFragmentRepository(): BaseRepository = CmsRepository(ApiClient.getApi(), null, null)

    override fun getViewModel(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            SplashGetTokenContinuation(model)
            val token = (model.tokenResult.value as? Resource.Success)?.value?.access_token ?: return@launch
            SplashGetAllPagesContinuation(model, token)
            val page = (model.allPagesResult.value as? Resource.Success)?.value?.firstOrNull() ?: return@launch
            SplashGetPagesDetailsContinuation(model, token, page.id.toString())
            val blocks = (model.pagesDetailsResult.value as? Resource.Success)?.value?.content ?: return@launch
            flowOf(PagingData.from(blocks.sortedWith(ContentPositionComparator())))
                .collect(SubmitListCollector(this@ContentFragment))
        }
    }
}
