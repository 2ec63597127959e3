package app.compose

import life.enerjoy.justfit.module.login.SignUpFragment

class SignUpFragmentSupplier(
    val fragment: SignUpFragment,
    val index: Int
) : () -> Any? {
    /**
     * Indices 0 to 2 read from fragment.T(); others return the fragment.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.T().g()
        1 -> fragment.T().e()
        2 -> fragment.T().d()
        else -> fragment
    }
}
