/*
 * Keeps the arguments of one PlanList call, so that invoking it with a composer calls PlanList
 * again with them, in the field order.
 */
package app.planui

import androidx.compose.runtime.Composer
import profile.BendLevel
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts ComposeUtils.PlanList (kind 1) with the same arguments. */
class PlanListRestart(
    @JvmField val modifier: Modifier?,
    @JvmField val showBack: Boolean,
    @JvmField val plans: List<*>?,
    @JvmField val selection: BendLevel?,
    @JvmField val onSelect: Function1<*, *>?,
    @JvmField val onContinue: Function0<Unit>?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The composer and then changed, with its lowest bit set through updateChangedFlags,
        // follow the six stored arguments.
        ComposeUtils.PlanList(modifier, showBack, plans, selection, onSelect, onContinue, composer, updateChangedFlags(changed or 1))
    }
}
