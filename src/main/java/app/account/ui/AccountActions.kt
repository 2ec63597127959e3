package app.account.ui

import android.view.View
import profile.ui.CallbackDispatcher

/**
 * The account panel's two buttons (app.compose.LambdaDispatcher kind 15; no caller builds that kind). Both
 * capture the page's callback hub and its view; the order tells them apart: (hub, view) hands the view to the hub (the
 * panel's own button), (view, hub) hands it null (the other button).
 */
class AccountActions(@JvmField val first: Any, @JvmField val second: Any) : Function0<Unit> {
    override fun invoke() {
        if (first is CallbackDispatcher) first.invoke(second as View) else (second as CallbackDispatcher).invoke(null)
    }
}
