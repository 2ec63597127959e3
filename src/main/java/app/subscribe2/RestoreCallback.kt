package app.subscribe2

import app.debug.DebugLogger
import purchase.RestoreFailure
import purchase.RestoreSuccess
import utils.EventHelpers

/**
 * The restore result of the special-discount page (kind 0, ClickDispatcher kind 24), as profile's CallbackDispatcher
 * kinds 27-29 are for the other offer pages: the restore flag is cleared, a success is logged and closes the page,
 * a failure is logged with its reason.
 */
class RestoreCallback(private val fragment: SubscribeSpecialDiscountFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        fragment.viewModel.loading.postValue(false)
        if (result == RestoreSuccess) {
            DebugLogger.getInstance().sink.log(EventHelpers.eventMessage("InApp_Subscribe_Restore_Success", "name",
                "InApp_Subscribe_Restore_Success", "event: ", "InApp_Subscribe_Restore_Success"))
            fragment.fadeOutAndDismiss()
        } else if (result is RestoreFailure) {
            DebugLogger.getInstance().sink.log(EventHelpers.eventMessage("InApp_Subscribe_Restore_Failed", "reason",
                result.reason, "event: ", "InApp_Subscribe_Restore_Failed"))
        }
        return Unit
    }
}
