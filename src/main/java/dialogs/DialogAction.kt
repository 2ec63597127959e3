package dialogs

import app.ui.path.BrideLixAlertFragment

/**
 * A dialog's back action (app.compose.ComposeLambda kind 7's back handler): 6 closes the BrideLix alert as its close
 * button does (the handler is enabled only while the alert is not dismissed). No other kind is constructed.
 */
class DialogAction(@JvmField val fragment: Any?, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            6 -> (fragment as BrideLixAlertFragment).onCloseClicked()
            else -> throw IllegalStateException("DialogAction kind $kind is not written")
        }
    }
}
