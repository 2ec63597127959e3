package app.avatar

import life.enerjoy.justfit.module.profile.ProfileAttributeFragment

/**
 * Kinds 0 to 2 return members of fragment.T(); any other kind returns the fragment itself.
 */
internal class ProfileViewModelProvider(val fragment: ProfileAttributeFragment, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> return fragment.T().g()
            1 -> return fragment.T().e()
            2 -> return fragment.T().d()
            else -> return fragment
        }
    }
}
