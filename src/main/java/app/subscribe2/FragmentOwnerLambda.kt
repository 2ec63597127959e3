package app.subscribe2

import androidx.fragment.app.Fragment

/**
 * An offer page's view-model owner producer (DispatchFunction0 22 takes the owner from it): the page's
 * activity, whose DiscountViewModel the offer pages and their host share.
 */
class FragmentOwnerLambda(val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment.requireActivity()
}
