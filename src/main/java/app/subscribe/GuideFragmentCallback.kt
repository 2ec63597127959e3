package app.subscribe

import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment
import plans.GuidePlanType
import subscribe.SkusInfo

/**
 * The guide paywall's clicks with an argument, built over its fragment by the guide's ComposeLambda 22 for the plan
 * panel of app.subscribe.screen.SubscribeGuideScreen. Nothing names the slots; by their use: 8 selects the plan handed
 * in (SubscribeViewModel.selectPlan), 1 buys the plans handed in (the source form's onPurchaseClick(skusInfo)),
 * 2 sets whether the discount is taken (the discount section's onDiscountChecked(Boolean), app.ui2.ComposeUtils
 * .SkuDiscountSection: SubscribeViewModel.isEnabled, which buildGuide reads, and the plans are built again), 3 selects the
 * plan handed in and buys it once it is selected.
 */
class GuideFragmentCallback(@JvmField val fragment: SubscribeGuideFragment, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val viewModel = fragment.guideViewModel
        when (kind) {
            8 -> viewModel.selectPlan(arg as GuidePlanType) {}
            1 -> fragment.onPurchaseClick(arg as SkusInfo)
            2 -> {
                viewModel.isEnabled.value = arg as Boolean
                viewModel.refreshGuide()
            }
            3 -> viewModel.selectPlan(arg as GuidePlanType) { fragment.onPurchaseClick(viewModel.buildGuide(it)) }
            else -> throw IllegalStateException("GuideFragmentCallback kind $kind")
        }
    }
}
