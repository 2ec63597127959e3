/*
 * Re-runs SharedUtils.PlanOption with every argument captured at its first call, so that a
 * recomposition brings back the option's badge, duration, prices, caption, selection and click
 * unchanged.
 */
package Ee

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util11.SharedUtils

/** Restart of SharedUtils.PlanOption (kind 0): the option again with the same arguments. */
class PlanOptionRestart(
    val modifier: Modifier, val badgeText: String, val badgeTextSize: Long, val duration: Int, val durationLabel: String,
    val price: String, val secondaryPrice: String, val caption: String, val selected: Boolean, val onClick: () -> Unit,
    val changed: Int, val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The saved changed flags go on with their lowest bit set (6 becomes 7) in place of the
        // flags passed to invoke.
        SharedUtils.PlanOption(
            modifier, badgeText, badgeTextSize, duration, durationLabel, price, secondaryPrice, caption, selected, onClick,
            composer, M0.b_2.C(changed or 1),
        )
    }
}
