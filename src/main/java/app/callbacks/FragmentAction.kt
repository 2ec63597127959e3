package app.callbacks

import androidx.compose.runtime.State
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment
import subscribe.SkusInfo

/**
 * A fragment's click that also reads a captured value (the guide's ComposeLambda): kind 3 buys the guide paywall's
 * plans as the page shows them now (SubscribeGuideFragment.onPurchaseClick(skusState.value)). Kind 23 (ComposeLambda 27,
 * WorkoutListFragment over its ComposeView) is workout's, not written here.
 */
class FragmentAction(@JvmField val kind: Int, @JvmField val fragment: Any?, @JvmField val capture: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> (fragment as SubscribeGuideFragment).onPurchaseClick((capture as State<SkusInfo>).value)
            else -> throw IllegalStateException("FragmentAction kind $kind")
        }
    }
}
