/*
 * Supplies the `ViewModel` factory. It resolves the lazy owner, which triggers its initialization,
 * and uses that owner's default factory when it has one. Otherwise it falls back to the fragment's
 * own factory. An owner that is not a `ViewModelStoreOwner` makes the cast throw.
 */
package app.listener

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment

class WorkoutReadyStoreSupplier(
    val fragment: WorkoutReadyFragment,
    val owner: Lazy<*>,
    val kind: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val m: ViewModelStoreOwner = owner.value as ViewModelStoreOwner
        return (if (m is HasDefaultViewModelProviderFactory) m.defaultViewModelProviderFactory else null)
            ?: fragment.defaultViewModelProviderFactory
    }
}
