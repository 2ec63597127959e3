/*
 * Supplies a value from a lazily resolved ViewModelStoreOwner according to kind. Even kinds 0 to
 * 24 call its g(). Every other kind returns e() when the owner implements
 * HasDefaultViewModelProviderFactory, and b3.a_2.b otherwise.
 */
package app.workout.review

import androidx.lifecycle.*
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner


class LifecycleValueSupplier(
    private val source: Lazy<*>,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24 -> (source.value as ViewModelStoreOwner)
                .g()

            else -> {
                val value = source.value as ViewModelStoreOwner
                (value as? HasDefaultViewModelProviderFactory)?.e() ?: b3.a_2.b
            }
        }
    }
}
