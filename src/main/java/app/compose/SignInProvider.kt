package app.compose

import life.enerjoy.justfit.module.login.SignInFragment

/**
 * Types 0 to 2 read from the host activity (view model store, creation extras, factory), and any other type returns the fragment itself.
 */
class SignInProvider(val fragment: SignInFragment, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
