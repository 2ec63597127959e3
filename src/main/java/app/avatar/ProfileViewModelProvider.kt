package app.avatar

import life.enerjoy.justfit.module.profile.ProfileAttributeFragment

/**
 * Kinds 0 to 2 return the activity's view-model store, creation extras and factory (the activity-scoped
 * view models' producers); any other kind returns the fragment itself.
 */
internal class ProfileViewModelProvider(val fragment: ProfileAttributeFragment, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment
        }
    }
}
