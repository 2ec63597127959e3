// Library name: androidx.fragment's viewModels() under the name app.ui.helpers' importers use (the class as a KClass).
package app.ui.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/** The fragment-scoped view model of [viewModelClass]. */
fun <VM : ViewModel> Fragment.viewModel(viewModelClass: KClass<VM>): Lazy<VM> =
    createViewModelLazy(viewModelClass, { viewModelStore }, { defaultViewModelCreationExtras }, { defaultViewModelProviderFactory })
