/*
 * In onCreateView it builds the subclass's repository, then a ViewModel of the subclass's class
 * around it, then the binding, and returns the binding's root. model is set before the view
 * exists, so subclasses can use it from onViewCreated on. The binding is dropped in onDestroyView.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A fragment with a view binding and a view model built from its repository.
 */
abstract class BaseFragment<VM : ViewModel> : Fragment() {
    private var fragmentBinding: ViewBinding? = null
    protected lateinit var model: VM

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
    abstract fun getFragmentRepository(): BaseRepository
    abstract fun getViewModel(): Class<VM>

    /**
     * Throws NullPointerException before onCreateView and after onDestroyView.
     */
    fun getBinding(): ViewBinding = fragmentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val repository = getFragmentRepository()
        // The view model takes the repository as its only constructor argument.
        val factory = object : ViewModelProvider.Factory {
            // Picks the first one-parameter constructor that accepts this repository; if there is
            // none, first throws NoSuchElementException. The provider calls the factory only when
            // no model of that class is stored yet.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.constructors
                .first { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(repository) }
                .newInstance(repository) as T
        }
        model = ViewModelProvider(this, factory)[getViewModel()]
        fragmentBinding = getFragmentBinding(inflater, container)
        return fragmentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentBinding = null
    }
}
