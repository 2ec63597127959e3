/*
 * Runs a SubscriptionGateDialog action chosen by kind: kind 0 first sends the user to wherever
 * their subscription is managed, and every kind then calls b0 on the dialog. openMyAccountUrl maps
 * the paid user type to a store subscriptions page or a web account page.
 */
package app.settings2

import android.net.Uri
import V2.b0
import V2.n
import V2.p
import account.AccountManager
import account.LoginState
import app.billing4.BillingFacade
import app.billing4.SubscriptionPlan
import app.json.AppUtils
import app.ui.utils.ComposeUtils
import app.util11.SharedUtils
import kotlin.jvm.functions.Function0
import life.enerjoy.justfit.module.settings.SubscriptionGateDialog
import subscribe2.SubscriptionTarget

class SubscriptionGateAction(private val dialog: SubscriptionGateDialog, private val kind: Int) :
  Function0<Unit> {
  override operator fun invoke() = when (kind) {
    0 -> {
      openMyAccountUrl(dialog)
      dialog.b0()
    }

    else -> {
      dialog.b0()
    }
  }

  companion object {
    fun openMyAccountUrl(page: SubscriptionGateDialog) {
      // Where the subscription is managed depends on the user's plan
      val target = when (BillingFacade.paidUserType().ordinal) {
        0, 1 -> SubscriptionTarget.StoreManage
        2, 3 -> SubscriptionTarget.WebAPPManage
        4 -> SubscriptionTarget.OFF
        else -> throw NoWhenBranchMatchedException()
      }
      when (target) {
        SubscriptionTarget.OFF -> AppUtils.openPlayStoreSubscriptions(page.n())
        SubscriptionTarget.StoreManage -> {
          // Only Paid_ASOnly_Users reach the App Store page; other store-managed users get Play
          // Store.
          if (BillingFacade.paidUserType() == SubscriptionPlan.Paid_ASOnly_Users) {
            AppUtils.openAppStoreSubscriptions(page.n())
          } else {
            AppUtils.openPlayStoreSubscriptions(page.n())
          }
        }

        SubscriptionTarget.WebAPPManage -> {
          // Any failure while building or opening the URL is swallowed, so invoke still goes on to
          // call b0.
          try {
            val uri = Uri.parse(ComposeUtils.myAccountUrl).buildUpon()
            uri.appendQueryParameter("tab", "subscription")
            uri.appendQueryParameter("cancel_from", "")
            uri.appendQueryParameter("entry_source", "native_app")
            val isLogin = AccountManager.loginStatus.value == LoginState.Login
            // Logged-out users get an empty sid, so the parameter is always present.
            val sid = if (isLogin) AccountManager.sessionToken else ""
            uri.appendQueryParameter("sid", sid)
            SharedUtils.openUrl(page.p(), uri.build().toString())
          } catch (e: Exception) {
          }
        }
      }
    }
  }
}
