package app.compose

import life.enerjoy.justfit.module.login.SignInFragment

/**
 * Types 0 to 2 read from T(), and any other type returns the fragment itself.
 */
class SignInProvider(val fragment: SignInFragment, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.T().g()
            1 -> fragment.T().e()
            2 -> fragment.T().d()
            else -> fragment
        }
    }
}
