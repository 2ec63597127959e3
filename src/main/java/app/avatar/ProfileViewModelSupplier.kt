package app.avatar

/**
 * Unlike ProfileViewModelProvider, the default kind returns T().d() rather than the fragment.
 */
internal class ProfileViewModelSupplier(val fragment: ProfileChooseFragment, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> return fragment.T().g()
            1 -> return fragment.T().e()
            else -> return fragment.T().d()
        }
    }
}
