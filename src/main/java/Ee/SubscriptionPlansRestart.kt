/*
 * Re-runs SharedUtils.SubscriptionPlans on recomposition with the three plan click handlers, the
 * SKU info and the scale captured at its first call.
 */
package Ee

import androidx.compose.runtime.Composer
import app.util11.SharedUtils
import subscribe.SkusInfo

/** Restart of SharedUtils.SubscriptionPlans: the plans again with the same arguments. */
class SubscriptionPlansRestart(
    val onOneMonthClick: () -> Unit, val onThreeMonthsClick: () -> Unit, val onTwelveMonthsClick: () -> Unit,
    val skusInfo: SkusInfo, val scale: Float, val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Passes changed or 1 rather than the incoming flags, so 2 becomes 3.
        SharedUtils.SubscriptionPlans(
            onOneMonthClick, onThreeMonthsClick, onTwelveMonthsClick, skusInfo, scale, composer, M0.b_2.C(changed or 1),
        )
    }
}
