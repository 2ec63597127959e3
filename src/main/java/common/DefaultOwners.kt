package common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner of view models that outlive their pages (ActivityTemplateFragment's workout view model, kind 4): one
 * store for the app's process.
 */
object AppViewModelOwner : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}

/** The default view-model owner producers by kind (ActivityTemplateFragment prepares kind 4): the app-wide owner. */
class DefaultOwners(private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = AppViewModelOwner
}

/** The store producer beside DefaultOwners (ActivityTemplateFragment's templateViewModel, kind 4): that owner's store. */
class DefaultProviders(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = DefaultOwners(kind).invoke().viewModelStore
}
