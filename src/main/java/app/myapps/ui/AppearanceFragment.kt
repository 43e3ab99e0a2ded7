/*
 * Builds a screen where the user picks light, dark or device-theme appearance. getFragmentBinding
 * inflates the layout and wraps its root and appearance view in a FragmentAppearanceBinding, which
 * onViewCreated gets back through getBinding. onViewCreated maps the stored "appTheme" preference
 * to a mode for the title bar settings and colours the view from ThemeColors.currentAppearance. It
 * then gives the Compose content the mode list, its labels and a listener that writes the picked
 * mode back under the same key, while the back button pops the parent back stack.
 */
package app.myapps.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.graphics.toArgb
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.ApiClient
import appearance.AppearanceSettings
import appearance.AppearanceView
import appearance.TitleBarClickListener
import base.BaseFragment
import base.BaseRepository
import com.appmysite.baselibrary.appearance.AMSAppearanceView
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import databinding.FragmentAppearanceBinding
import repository.CmsRepository
import theme.Appearance
import theme.ThemeColors
import viewmodels.AppearanceViewModel

class AppearanceFragment : BaseFragment<AppearanceViewModel>() {
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val rootView =
            inflater.inflate(app.ixmeto.android.R.layout.fragment_appearance, container, false)
        // A missing child view fails at once with the resource name in the message, rather than
        // surfacing later as a null view.
        val amsAppearanceView =
            ViewBindings.findChildViewById<AMSAppearanceView>(rootView, app.ixmeto.android.R.id.ams_appearance_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(app.ixmeto.android.R.id.ams_appearance_view))
                )

        // The cast needs the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return FragmentAppearanceBinding(
            rootView as FrameLayout, amsAppearanceView
        )
    }

    override fun getFragmentRepository(): BaseRepository {
        return CmsRepository(ApiClient.getApi(), null, null)
    }

    override fun getViewModel(): Class<AppearanceViewModel> {
        return AppearanceViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = getBinding() as FragmentAppearanceBinding
        val titleBarSettings = AppearanceSettings()
        titleBarSettings.leftButton = AMSTitleBar.LeftButton.BACK
        titleBarSettings.title = "Appearance"
        // The default "0" stands for nothing saved; if getString still returns null, toString
        // yields "null", which the chain below maps to LIGHT.
        val savedPref = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("appTheme", "0").toString()
        // Only the three strings the listener writes are recognised; "0" and anything else fall
        // back to LIGHT, so "Default" gives DEFAULT but "dark" gives LIGHT.
        val appearance = if (savedPref != "0") {
            if ("Light" == savedPref) {
                Appearance.Mode.LIGHT
            } else if ("Dark" == savedPref) {
                Appearance.Mode.DARK
            } else if ("Default" == savedPref) {
                Appearance.Mode.DEFAULT
            } else {
                Appearance.Mode.LIGHT
            }
        } else {
            Appearance.Mode.LIGHT
        }
        titleBarSettings.appearanceMode = appearance

        // Both lists hold the three modes in the same order, so "Use device theme" sits at
        // DEFAULT's index.
        val appearanceList = listOf(
            Appearance.Mode.LIGHT, Appearance.Mode.DEFAULT, Appearance.Mode.DARK
        )
        val appearanceDropListItems = listOf("Light", "Use device theme", "Dark")
        val headerActions = {
            parentFragmentManager.popBackStack()
        }

        // Writes the same strings the mapping above reads, so the choice shows the next time this
        // screen opens; apply() saves in the background and this listener recolours nothing.
        val appearanceListener = { appearanceMode: Appearance.Mode ->
            requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .edit()
                .putString("appTheme", if (Appearance.Mode.LIGHT == appearanceMode) "Light" else if (Appearance.Mode.DARK == appearanceMode) "Dark" else if (Appearance.Mode.DEFAULT == appearanceMode) "Default" else "Light")
                .apply()
        }

        // Only DARK selects the dark palette; LIGHT and DEFAULT both get the light colours.
        fun updateAppearance(headerAppearance: Appearance.Mode) {
            binding.amsAppearanceView.headerBackgroundColor =
                if (Appearance.Mode.DARK == headerAppearance) ThemeColors.darkHeaderBackground else ThemeColors.lightHeaderBackground
            binding.amsAppearanceView.headerTextColor =
                if (Appearance.Mode.DARK == headerAppearance) ThemeColors.darkHeaderText else ThemeColors.lightHeaderText
            binding.amsAppearanceView.contentBackgroundColor =
                if (Appearance.Mode.DARK == headerAppearance) ThemeColors.darkBackground else ThemeColors.lightContentBackground
            binding.amsAppearanceView.contentTextColor =
                if (Appearance.Mode.DARK == headerAppearance) ThemeColors.darkContentText else ThemeColors.darkBackground
        }
        // The colours follow ThemeColors.currentAppearance, not the stored preference read above.
        updateAppearance(ThemeColors.currentAppearance)

        binding.amsAppearanceView.amsTitleBar.applyTheme()
        binding.amsAppearanceView.amsTitleBar.setLeftButton(titleBarSettings.leftButton ?: AMSTitleBar.LeftButton.NONE)
        binding.amsAppearanceView.amsTitleBar.setTitleBarHeading(titleBarSettings.title)
        binding.amsAppearanceView.amsTitleBar.setTitleBarListener(TitleBarClickListener(headerActions))
        // Runs after updateAppearance so the Compose area takes the header colour just assigned,
        // converted by toArgb to an ARGB int.
        binding.amsAppearanceView.amsComposeView.setBackgroundColor(binding.amsAppearanceView.headerBackgroundColor.toArgb())
        binding.amsAppearanceView.amsComposeView.setContent {
            AppearanceView(binding.amsAppearanceView, titleBarSettings, appearanceList, appearanceDropListItems, appearanceListener)
        }

    }
}
