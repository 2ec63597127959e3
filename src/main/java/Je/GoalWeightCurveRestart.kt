/*
 * Holds the arguments of one GoalWeightCurve call so the composer can run that call again; invoke
 * ignores the flags it is given.
 */
package Je

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.units.UnitValuePair
import app.util11.SharedUtils

/** Restart of SharedUtils.GoalWeightCurve (kind 2): the curve again with the same arguments. */
class GoalWeightCurveRestart(
    val modifier: Modifier, val days: Int, val goalWeightValuePair: UnitValuePair, val enabled: Boolean,
    val onClick: () -> Unit, val changed: Int, val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed value gets its lowest bit set before M0.b_2.C, so a stored 6 goes in
        // as 7.
        SharedUtils.GoalWeightCurve(modifier, days, goalWeightValuePair, enabled, onClick, composer, M0.b_2.C(changed or 1))
    }
}
