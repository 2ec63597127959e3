/*
 * Reads the lazy, which forces it to initialize, and casts its value to ViewModelStoreOwner.
 * Returns that owner's default factory when it has one, and the fragment's own factory otherwise.
 */
package app.lambdas2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment

class ViewModelStoreGetter(val fragment: MyPlanDetailFragment, val lazy: Lazy<*>, val index: Int) : () -> Any? {
    override fun invoke(): Any {
        val ownerProducer = lazy.value as ViewModelStoreOwner
        return (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
