/*
 * Returns, by kind, the host activity's view model store, its default creation extras or its
 * default factory, or else the fragment itself. Kinds 0 to 2 need the fragment to be attached,
 * since requireActivity throws otherwise.
 */
package app.listener

import life.enerjoy.justfit.feature.heart.HeartResultFragment

class HeartResultSupplier(
    private val fragment: HeartResultFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
