package activitytemplate

import androidx.fragment.app.Fragment

/**
 * The activity template page's view-model producers (ActivityTemplateFragment's compiled `viewModels`/`activityViewModels`).
 * DiscountViewModelProviders: the activity's store (0), creation extras (1) and factory (2), as activityViewModels takes them.
 */
class DiscountViewModelProviders(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/** The template view model's factory (0) and creation extras (1): the page's own defaults. */
class TemplateViewModelProviders(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.defaultViewModelProviderFactory
        else -> fragment.defaultViewModelCreationExtras
    }
}
