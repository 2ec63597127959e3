/*
 * Returns the hosting activity's ViewModelStore for mode 0, its default creation extras for mode
 * 1, and its default factory for any other mode.
 */
package app.subscribe2

class FragmentViewModelLambda(
    val fragment: SubscribeLuckyDrawFragment,
    val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        when (this.mode) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
