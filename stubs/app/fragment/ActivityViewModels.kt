// Stands in for androidx.fragment's activityViewModels() under the name the code imports (the class as a KClass).
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/** The activity-scoped view model of [viewModelClass] (androidx createViewModelLazy over the activity's store). */
fun <VM : ViewModel> Fragment.viewModelsOfActivity(viewModelClass: KClass<VM>): Lazy<VM> =
    createViewModelLazy(
        viewModelClass,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )
