/*
 * Runs after the alert dialog is shown. It records the view only when the dialog still belongs to
 * the current account generation and the device reports an available network. In that
 * same-generation case the viewed event is always logged, with the trigger's kind.
 */
package app.bridelix.animation

import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import app.guide4.AppLogger
import app.ui.path.BrideLixAlertFragment
import V2.V
import V2.b0

class AlertViewedTask(
    private val generation: Long,
    private val dialog: BrideLixAlertFragment,
    private val fragment: Fragment,
    private val trigger: AlertTrigger,
) : () -> Any {
    override fun invoke(): Any = if (generation != FourMinAlertManager.accountGeneration) {
        // The account changed after showAlert captured the generation, so no count is touched
        // here.
        dialog.b0()
    } else {
        val connectivityManager = fragment.V().getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = try {
            connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            // The second counted view makes shouldShowAlert refuse from then on.
            FourMinAlertManager.alertShowCount++
            FourMinAlertManager.alertLastShowTime = System.currentTimeMillis()
        }
        AppLogger.logEvent(
            "ws_4min_workout_alert_viewed",
            mapOf(Pair("popup_trigger", trigger.kind)),
        )
        Unit
    }
}
