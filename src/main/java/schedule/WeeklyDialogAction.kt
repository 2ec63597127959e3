package schedule

import app.schedule.ScheduleWeeklyDialog

/** The weekly schedule dialog's actions (app.compose.ComposeLambda kind 18): 0 confirms, which closes it as its own content does. */
class WeeklyDialogAction(@JvmField val dialog: ScheduleWeeklyDialog, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> dialog.dismiss()
            else -> throw IllegalStateException("WeeklyDialogAction kind $kind is not written")
        }
    }
}
