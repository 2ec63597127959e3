package app.subscribe

import app.legal.LegalPages
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment

/**
 * The guide paywall's clicks without an argument, built over its fragment by the guide's ComposeLambda 22 for
 * app.subscribe.screen.SubscribeGuideScreen. Nothing names the slots; by their use: 3 closes the page (the source form's
 * onCloseClick), 4 and 5 open the terms of service and the privacy policy (the links row's first and second link),
 * 6 buys the plan the guide has selected (the top section's purchase), 0 opens or folds the plan list (the plan
 * panel's click).
 */
class GuideFragmentAction(@JvmField val fragment: SubscribeGuideFragment, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> fragment.onCloseClicked()
            4 -> LegalPages.openTermsOfService(fragment.requireContext())
            5 -> LegalPages.openPrivacyPolicy(fragment.requireContext())
            6 -> fragment.onPurchaseClick(fragment.guideViewModel.guideState.value)
            0 -> fragment.guideViewModel.expanded.value = !fragment.guideViewModel.expanded.value
            else -> throw IllegalStateException("GuideFragmentAction kind $kind")
        }
    }
}
