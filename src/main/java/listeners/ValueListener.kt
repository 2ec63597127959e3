package listeners

import app.schedule.ScheduleSetTimeDialog
import profile.ui.CallbackDispatcher

/**
 * A value picked on a screen (app.compose.ComposeLambda's listeners): 9 the schedule time dialog's save, which closes the
 * dialog as the dialog's own content does; 12 a recipe picked in the recipe set, which opens its detail (CallbackDispatcher
 * kind 12 is that job). No other kind is constructed.
 */
class ValueListener(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            9 -> (target as ScheduleSetTimeDialog).dismiss()
            12 -> CallbackDispatcher(receiver = target!!, methodId = 12).invoke(value)
            else -> throw IllegalStateException("ValueListener kind $kind is not written")
        }
    }
}
