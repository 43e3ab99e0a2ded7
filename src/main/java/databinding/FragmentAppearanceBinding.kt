/*
 * Pairs the inflated FrameLayout with its AMSAppearanceView, so callers reach the view directly;
 * getRoot returns the frame.
 */
package databinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.appmysite.baselibrary.appearance.AMSAppearanceView

/**
 * Binding of fragment_appearance.
 */
class FragmentAppearanceBinding(private val rootView: FrameLayout, val amsAppearanceView: AMSAppearanceView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
