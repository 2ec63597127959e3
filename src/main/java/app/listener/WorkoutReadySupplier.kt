/*
 * Returns the host activity's `ViewModel` store, creation extras or factory, chosen by `kind`.
 * Kinds 0–2 and 3–5 map the same way, and 6 or any other value returns the fragment itself.
 * `requireActivity` throws `IllegalStateException` when the fragment is not attached.
 */
package app.listener

import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment

class WorkoutReadySupplier(val fragment: WorkoutReadyFragment, val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment
            else -> fragment
        }
    }
}
