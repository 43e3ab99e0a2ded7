package viewmodels

import androidx.lifecycle.ViewModel
import base.BaseRepository

/**
 * View model of the appearance screen; the choice itself is stored by the screen.
 */
class AppearanceViewModel(val repository: BaseRepository) : ViewModel()
