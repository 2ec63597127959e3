/*
 * Returns the hosting activity's view model store, default creation extras or default factory by
 * variant, so view models are shared at activity scope; requireActivity throws when the fragment
 * is not attached.
 */
package app.bridelix.animation

import life.enerjoy.justfit.lanvafen.bridelix.BrideLixDoneFragment

/**
 * Supplies the activity's view model store, creation extras or factory
 */
class BrideLixStateLambda(
    val fragment: BrideLixDoneFragment,
    val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
