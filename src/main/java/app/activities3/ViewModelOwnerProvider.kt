/*
 * Returns, by kind, the hosting activity's ViewModelStore (0), creation extras (1) or default
 * factory (2); any other kind returns the fragment itself. Kinds 0 to 2 need an attached fragment,
 * because requireActivity throws otherwise.
 */
package app.activities3

import kotlin.jvm.internal.Lambda

class ViewModelOwnerProvider(
    val fragment: ActivitiesFragment,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            3 -> return fragment
            else -> return fragment
        }
    }
}
