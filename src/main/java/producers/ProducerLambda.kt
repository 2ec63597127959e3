package producers

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view-model owner producers of a fragment's view-model delegate: kind 27 gives the fragment itself, kind 28 the
 * owner that the given producer gives.
 */
class ProducerLambda(private val target: Any, val kind: Int) : Function0<ViewModelStoreOwner> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        27 -> target as ViewModelStoreOwner
        else -> (target as Function0<ViewModelStoreOwner>).invoke()
    }
}
