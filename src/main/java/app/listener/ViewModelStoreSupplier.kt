/*
 * Supplies a view model factory: the owner's default factory if it provides one, otherwise the
 * fragment's own default factory. The lazy owner is resolved on the first call, not at
 * construction.
 */
package app.listener

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import life.enerjoy.justfit.feature.heart.HeartResultFragment

class ViewModelStoreSupplier(
    private val fragment: HeartResultFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : () -> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory {
        val value = ownerLazy.value
        val hasDefaultCreationExtrasOnly = value as? HasDefaultViewModelProviderFactory
        val factory = hasDefaultCreationExtrasOnly?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
