/*
 * Runs one of several no-argument actions on PlanPauseDialog, chosen by index: 0 and 1 give
 * BlurSnapshot the dialog's current layout and image views, 2 and 4 start the fading dismissal, 3
 * dismisses and opens a URL, and any other index runs the base class dismissal.
 */
package app.plan.ui

import android.net.Uri
import app.account.getMyAccountUrl
import app.util11.SharedUtils
import app.config3.TagLogger
import account.AccountManager
import app.util.Logger2
import account.LoginState

class DialogCallback(val index: Int, val owner: PlanPauseDialog) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (index) {
            0 -> owner.layoutRef.get()
            1 -> owner.imageRef.get()
            2 -> owner.animateDismiss()
            3 -> {
                owner.animateDismiss()
                try {
                    val build =
                        Uri.parse(getMyAccountUrl()).buildUpon().appendQueryParameter("tab", "subscription")
                            .appendQueryParameter("cancel_from", "")
                            .appendQueryParameter("entry_source", "native_app")
                    // The sid parameter carries the session token only while loginStatus is Login,
                    // and is otherwise empty; any exception from parsing or opening the URL is
                    // caught, so the click still returns Unit after the dismissal has started.
                    SharedUtils.openUrl(owner.context, build.appendQueryParameter(
                        "sid",
                        if (AccountManager.loginStatus.value == LoginState.Login) AccountManager.sessionToken else ""
                    )
                        .build().toString())
                } catch (e: Exception) {
                    if (TagLogger.enabled) {
                        Logger2
                    }
                }
                Unit
            }

            4 -> owner.animateDismiss()

            else -> owner.invokeSuperDismiss()
        }
    }
}
