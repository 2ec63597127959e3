/*
 * Supplier for fragment view-model lookups on the hosting activity. Kind 0 returns its view-model
 * store, kind 1 its default creation extras, and any other kind its default factory.
 * requireActivity throws when the fragment is detached.
 */
package app.activitytemplate

import life.enerjoy.justfit.feature.activity.ActivityTemplateFragment

class TemplateFragmentLambda(@JvmField val fragment: ActivityTemplateFragment, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
