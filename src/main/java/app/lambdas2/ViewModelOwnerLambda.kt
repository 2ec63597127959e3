/*
 * Turns a lazily resolved ViewModelStoreOwner into a no-argument supplier of either its store or
 * its creation extras, chosen by kind.
 */
package app.lambdas2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerLambda(
    val lazyOwner: Lazy<ViewModelStoreOwner?>,
    val kind: Int,
) : () -> Any? {
    /**
     * Store kinds throw if the owner resolves to null; the other kinds fall back to
     * CreationExtras.Empty.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Even kinds supply the owner's store, all others its creation extras
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                lazyOwner.value!!.viewModelStore

            else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
}
