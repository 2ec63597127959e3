package app.lambdas2

// Producers for the fragment's view-model lazies: store, factory and creation extras of the host activity
class MyPlanLazyProvider(private val fragment: MyPlanFragment, private val kind: Int) : () -> Any {

    /**
     * Kinds 0–2 and 3–5 return the same activity-scoped objects, so both view models are shared
     * with the activity; requireActivity throws if detached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelProviderFactory
            5 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment
        }
    }
}
