package workout

import app.config2.RemoteConfigReader
import app.dialog.showDialog
import app.nps.NpsFragment
import app.nps.NpsState
import app.util6.AppUtils

/**
 * The NPS survey offered on leaving a workout's detail page: shown marks that it has been offered since the page
 * last resumed, so it is offered at most once per visit.
 */
object NpsViewModel {
    @JvmField
    var shown = false

    /** Queues the NPS survey dialog under the rule the tab bar's offer gives: the remote switch on, no earlier showing and eligibility. */
    @JvmStatic
    fun show() {
        shown = true
        if (RemoteConfigReader.getBoolean("issue-951lmasmu", "if_nps_open", false)) {
            if (!AppUtils.preferences("NPSViewModel").getBoolean("isShown", false) && NpsState.isEligible) {
                NpsFragment().showDialog(isImportant = true)
            }
        }
    }
}
