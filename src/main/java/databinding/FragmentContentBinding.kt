/*
 * Pairs the inflated FrameLayout with its AMSContentView for direct access; getRoot hands back the
 * frame itself.
 */
package databinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.appmysite.baselibrary.content.AMSContentView

/**
 * Binding of fragment_content.
 */
class FragmentContentBinding(private val rootView: FrameLayout, val contentView: AMSContentView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
