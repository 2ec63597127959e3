package screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The boost detail page's view-model owner producer (WSBoostDetailFragment: kind 0 for the boost's
 * workout list, 1 for its program schedule): the page's activity, so that a loaded program outlives
 * the page (the page loads only when the shared schedule holds another program).
 */
class BoostDetailOwnerProvider(val fragment: Fragment, val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
