package life.enerjoy.justfit.feature.workout.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The store of the view models that the whole app shares for the life of the process (appViewModels). */
object AppViewModelStore : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}

/** A view model shared by every page of the app (WorkoutListFragment's WorkoutActionViewModel: its workout flows and download tracker). */
inline fun <reified VM : ViewModel> Fragment.appViewModels(): Lazy<VM> = viewModels(ownerProducer = { AppViewModelStore })
