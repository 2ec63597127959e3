/*
 * Keeps the arguments of one PlanOption call, including the badge text size as a Long and the
 * selected flag with its click callback, so that invoke can draw the same plan card again.
 */
package paywall

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restart of WorkoutComposables.PlanOption: the composable again with the same arguments. */
class PlanRestart(
    val modifier: Modifier,
    val badge: String,
    val badgeTextSize: Long,
    val months: Int,
    val period: String,
    val price: String,
    val unitPrice: String,
    val caption: String,
    val selected: Boolean,
    val onClick: Function0<Unit>,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Neither kind nor flags is read. changed gets its lowest bit set and goes through M0.b_2.C
     * before the call.
     */
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.PlanOption(modifier, badge, badgeTextSize, months, period, price, unitPrice, caption, selected, onClick, composer, M0.b_2.C(changed or 1))
    }
}
