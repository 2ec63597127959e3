/*
 * Gives the ViewModelLazy in SubscribeLoadingButtonFragment the hosting activity's store, creation
 * extras or factory, so the ViewModel it resolves is scoped to the activity rather than the
 * fragment.
 */
package app.subscribe

import life.enerjoy.justfit.module.subscribe.SubscribeLoadingButtonFragment

/**
 * Supplies the activity's ViewModel store (0), creation extras (1) or factory (otherwise).
 */
class LoadingButtonLambda(
    private val fragment: SubscribeLoadingButtonFragment,
    private val variant: Int,
) : Function0<Any?> {
    /**
     * requireActivity throws if the fragment is not attached, so this must only run while it is.
     */
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
