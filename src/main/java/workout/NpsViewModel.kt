package workout

import app.dialog.BaseDialogFragment
import app.nps.NpsFragment

/**
 * The NPS survey offered on leaving a workout's detail page: shown marks that it has been offered since the page
 * last resumed, so it is offered at most once per visit.
 */
object NpsViewModel {
    @JvmField
    var shown = false

    /** Queues the NPS survey dialog. */
    @JvmStatic
    fun show() {
        shown = true
        BaseDialogFragment.showDialog(NpsFragment())
    }
}
