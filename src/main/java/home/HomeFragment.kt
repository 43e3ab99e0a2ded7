/*
 * Inflates the home layout, puts ContentFragment into its own child container, and wires two
 * entries that push My apps and Appearance onto the activity's container with a back stack entry.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ixmeto.android.R
import app.myapps.ui.AppearanceFragment
import app.myapps.ui.ContentFragment
import app.myapps.ui.MyAppsFragment

/**
 * The first screen: the content list, and entries that open "My apps" and "Appearance" over it.
 */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores ContentFragment by itself; adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.home_content, ContentFragment()).commit()
        }
        view.findViewById<View>(R.id.home_my_apps).setOnClickListener { open(MyAppsFragment()) }
        view.findViewById<View>(R.id.home_appearance).setOnClickListener { open(AppearanceFragment()) }
    }

    // Added to MainActivity's container on the back stack, so back returns here.
    private fun open(screen: Fragment) {
        // Using add, not replace, keeps this fragment and its view alive beneath the new screen.
        parentFragmentManager.beginTransaction().add(R.id.container, screen).addToBackStack(null).commit()
    }
}
