/*
 * Returns a view-model lookup value from the host fragment's activity, picked by requestType. It
 * is a () -> Any lambda, so callers must cast the result.
 */
package app.workout.review

import androidx.fragment.app.Fragment

class FragmentStoreGetter(
    private val requestType: Int,
    private val hostFragment: Fragment
) : () -> Any {
    override fun invoke(): Any {
        // Types cycle in threes: 0, 3 and 6 give the store, 1, 4 and 7 give the creation extras,
        // and 2, 5 and every other value, negatives included, give the factory. requireActivity()
        // throws if the fragment is detached.
        return when (requestType) {
            0 ->
                hostFragment.requireActivity().viewModelStore
            1 ->
                hostFragment.requireActivity().defaultViewModelCreationExtras
            2 ->
                hostFragment.requireActivity().defaultViewModelProviderFactory
            3 ->
                hostFragment.requireActivity().viewModelStore
            4 ->
                hostFragment.requireActivity().defaultViewModelCreationExtras
            5 ->
                hostFragment.requireActivity().defaultViewModelProviderFactory
            6 ->
                hostFragment.requireActivity().viewModelStore
            7 ->
                hostFragment.requireActivity().defaultViewModelCreationExtras
            else ->
                hostFragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
