// Library name: androidx.fragment's activityViewModels() under the name app.ui.helpers' importers use (the class as a KClass).
package app.ui.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * The view model of [viewModelClass] that the fragment shares with its activity (PlanScreenFragment, its one user: the
 * plan page's, whose week the reset confirm reloads through runAction).
 */
fun <VM : ViewModel> Fragment.viewModel(viewModelClass: KClass<VM>): Lazy<VM> =
    createViewModelLazy(viewModelClass, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })
