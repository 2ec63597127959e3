/*
 * Provides the same activity-level ViewModel pieces as LoadingButtonLambda, but for
 * SubLoadingEmojiFragment's viewModel delegate; requireActivity throws if it is called while the
 * fragment is detached.
 */
package app.subscribe

/**
 * Supplies the activity's ViewModel store (0), creation extras (1) or factory (otherwise).
 */
class SubscribeLambda(
    private val owner: SubLoadingEmojiFragment,
    private val variant: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                return owner.requireActivity().viewModelStore
            }

            1 -> {
                return owner.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                return owner.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
