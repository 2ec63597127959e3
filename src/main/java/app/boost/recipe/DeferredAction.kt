/*
 * Wraps an optional zero-argument action and runs it when invoked, with kind deciding whether to
 * log first or to guard the result. Most kinds return Unit after the action runs, while kind 8
 * returns the action's result as a list.
 */
package app.boost.recipe

import app.dialog.BaseDialogFragment
import app.ui.compose.UpgradeDialogFragment
import utils.EventHelpers as EventMessages
import life.enerjoy.justfit.module.settings.DeleteAccountDialog
import life.enerjoy.justfit.module.settings.SubscriptionGateDialog
import app.util8.AppHelpers as AppLog
import okhttp3.Handshake
import javax.net.ssl.SSLPeerUnverifiedException

class DeferredAction(
    val kind: Int,
    val action: (() -> Any?)?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            3 -> {
                DeleteAccountDialog.dialogId
                // Only kind 3 tolerates a null action; every other branch uses !! and throws
                // NullPointerException when action is null.
                action?.invoke()
                return Unit
            }
            4, 5 -> {
                SubscriptionGateDialog.instanceId
                action!!.invoke()
                return Unit
            }
            8 -> {
                Handshake.Companion
                // Falls back to no certificates when the peer is unverified.
                return try {
                    // The result must be a List, or the cast throws ClassCastException, which is
                    // not caught here.
                    action!!.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
            }
            10, 11 -> {
                UpgradeDialogFragment.instanceId
                action!!.invoke()
                return Unit
            }
            18 -> {
                // Log the click before running the action.
                val message = EventMessages.format(
                    "ActionExplanationPage_Start_Click", "name",
                    "ActionExplanationPage_Start_Click", "event: ", "ActionExplanationPage_Start_Click"
                )
                // The message is logged before the action runs, so it is recorded even if the
                // action then throws.
                AppLog.getInstance().logger.log(message)
                action!!.invoke()
                return Unit
            }
            0, 1, 2, 6, 7, 9, 12, 13, 14, 15, 16, 17, 19 -> {
                action!!.invoke()
                return Unit
            }
            else -> {
                BaseDialogFragment.instanceId
                action!!.invoke()
                return Unit
            }
        }
    }
}
