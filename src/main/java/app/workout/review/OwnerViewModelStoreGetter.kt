package app.workout.review

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment

class OwnerViewModelStoreGetter(
    private val fragment: WorkoutDoneFragment,
    private val ownerLazy: Lazy<*>,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val owner = ownerLazy.value as ViewModelStoreOwner
                // The lazy owner is resolved here and must be a ViewModelStoreOwner or the cast
                // throws. The owner's store is returned.
                owner.viewModelStore
            }
            else -> {
                val owner = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
