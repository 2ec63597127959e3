/*
 * Supplies a ViewModel factory: the default factory of the lazily resolved owner when that owner
 * has one, otherwise the fragment's own. The lazy's value must be a ViewModelStoreOwner, or the
 * cast fails.
 */
package app.activities3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(
    val fragment: ActivitiesFragment,
    val lazy: Lazy<*>,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val owner = lazy.value as ViewModelStoreOwner
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
