/*
 * Supplies, by kind, the host activity's ViewModelStore (0), default creation extras (1) or
 * default factory (any other kind), which are the pieces needed for an activity-scoped view model;
 * requireActivity throws if the fragment is not attached.
 */
package app.subscribe2

class DiscountFragmentLambda(
    private val fragment: SubscribeDailyDiscountFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
