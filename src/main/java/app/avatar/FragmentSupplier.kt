/*
 * Returns one of three objects from the host fragment's activity, chosen by kind: its
 * ViewModelStore, its default creation extras or its default ViewModel factory. These are the
 * three inputs used to get a view model from the activity's store.
 */
package app.avatar

import life.enerjoy.justfit.module.profile.ProfilePhotoFragment

internal class FragmentSupplier(

    private val kind: Int,

    private val fragment: ProfilePhotoFragment

) : () -> Any {

    override fun invoke(): Any {

        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only be called while it is attached.
        return when (kind) {

            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            3 -> {
                fragment.requireActivity().viewModelStore
            }

            4 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                // Kind 5 and any value above 4 fall here, so kinds 3 to 5 repeat the results of 0
                // to 2.
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
