/*
 * Implements ResultListener: each result builds a new AutologinConfirmFragment whose argument
 * bundle holds email, token and accountId (under the key "userId"), then shows it as a dialog.
 */
package app.guide4

import app.deeplink.AutologinConfirmFragment
import app.deeplink.AutologinData
import app.deeplink.ResultListener
import app.dialog.showDialog
import androidx.core.os.bundleOf

/**
 * Opens the auto-login confirmation with the received account data.
 */
class AccountDataSubmitter : ResultListener{
    override fun onResult(data: AutologinData) {
        AutologinConfirmFragment().showDialog(bundleOf("email" to data.email, "token"
            to data.token,
            "userId" to data.accountId)
        )
    }
}
