/*
 * Supplies a ViewModelProvider.Factory for view models scoped to a lazily resolved owner. Every
 * kind forces the lazy and uses the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the fragment's default factory.
 */
package app.screens

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import life.enerjoy.justfit.lanvafen.boost.WSBoostDetailFragment

// ViewModelProvider.Factory 提供者
class BoostDetailStoreProvider(
    private val fragment: WSBoostDetailFragment,
    private val viewModelLazy: Lazy<*>,
    private val kind: Int
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return when (kind) {
            0 -> {
                // Throws ClassCastException if the lazy does not yield a ViewModelStoreOwner.
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
