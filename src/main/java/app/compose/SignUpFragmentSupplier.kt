package app.compose

import life.enerjoy.justfit.module.login.SignUpFragment

class SignUpFragmentSupplier(
    val fragment: SignUpFragment,
    val index: Int
) : () -> Any? {
    /**
     * Indices 0 to 2 read from the host activity (view model store, creation extras, factory); others return the fragment.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
