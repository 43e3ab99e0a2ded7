/*
 * Always builds a MyAppsViewModel with the given service, whatever class is requested.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.AdminInterface
import viewmodels.MyAppsViewModel

/**
 * Builds the my-apps view model with the admin API service.
 */
class MyAppsViewModelFactory(private val service: AdminInterface) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MyAppsViewModel(service) as T
}
