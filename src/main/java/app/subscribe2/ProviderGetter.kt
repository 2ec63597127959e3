/*
 * Supplies, by index, the activity's ViewModelStore (0), default creation extras (1) or default
 * factory (any other index), so view models are scoped to the activity.
 */
package app.subscribe2

class ProviderGetter(
    val fragment: SubscribeNewcomerFragment,
    val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
