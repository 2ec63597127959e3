package app.avatar

/**
 * Unlike ProfileViewModelProvider, the default kind returns the activity's view-model factory rather
 * than the fragment.
 */
internal class ProfileViewModelSupplier(val fragment: ProfileChooseFragment, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
