package app.compose

import life.enerjoy.justfit.module.login.SignUpFragment

class SignUpFragmentSupplier(
    val fragment: SignUpFragment,
    val index: Int
) : () -> Any? {
    /**
     * Indices 0 to 2 read from the host activity (view model store, factory, creation extras: ViewModelLazy's order, as SignUpFragment hands them); others return the fragment.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelProviderFactory
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment
    }
}
