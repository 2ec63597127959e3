/*
 * Click handlers for the settings entries, one entry per kind. Most branches log an analytics
 * event plus a Crashlytics breadcrumb and then open a web page, a store subscription page or a
 * navigation destination. Logout and delete account start asynchronous work instead. They show the
 * loader and leave the next step to SettingsResultHandler, which hides it again and carries on.
 */
package app.settings2

import account.login.LoginViewModel
import androidx.lifecycle.d
import androidx.lifecycle.e
import v4.b
import android.content.Context
import android.content.Intent
import android.net.Uri
import V2.n
import V2.p
import account.AccountManager
import account.LoginState
import app.base.EntrySource
import app.compose.FunctionObserver
import app.billing4.BillingFacade
import app.billing4.SubscriptionPlan
import app.achievement.MultiActionFunction1
import app.config.remote.RemoteConfig
import app.database.dao.MultiCaseLambda
import analytics.AnalyticsEventBuilder as EventParams
import app.util8.AppHelpers
import app.json.AppUtils as SubscriptionPages
import helpers.HashCombiner as StringHelper
import app.tracking.TrackerConfig
import app.ui.utils.ComposeUtils
import app.ui2.ComposeUtils2
import app.user.UserPrefs
import coil.request.StringFormatter as AnalyticsEventBuilder
import app.util8.AppHelpers as AppHelpers8
import app.util9.AppUtils
import app.util11.SharedUtils
import com.bumptech.glide.f_2
import datasync.DataSyncStarter
import kotlin.collections.O_2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.profile.web.FeedbackWebActivity
import life.enerjoy.justfit.module.profile.web.ProfileWebActivity
import life.enerjoy.justfit.module.settings.SettingsFragment

/**
 * Function0 for the settings menu entries, selected by [kind].
 */
class SettingsMenuAction(
    val fragment: SettingsFragment,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The event extras carry the user's asset status and VIP flag, the same pair sent
                // by the final branch.
                val extra = O_2.f(
                    Pair("AssetStatus", BillingFacade.paidUserType().assetStatus),
                    Pair("if_active", BillingFacade.isVip()),
                )
                AnalyticsEventBuilder.logEvent("Support_SubmitRequest_Clicked", "name", extra, "Support_SubmitRequest_Clicked")
                AppHelpers.crashlytics.log("event: Support_SubmitRequest_Clicked")
                val context: Context = fragment.requireActivity()
                val url = "https://support.example/hc/en-us/requests/new"
                val title = AppUtils.getLocalizedString(R.string.general_support_title_1)
                // Kinds 0 and 9 and the final branch build the same FeedbackWebActivity intent
                // with the same support title and differ only in the page URL.
                val intent = Intent(context, FeedbackWebActivity::class.java)
                intent.putExtra("EXTRA_TITLE", title)
                intent.putExtra("EXTRA_URL", url)
                context.startActivity(intent)
            }
            1 -> {
                val assetStatus = Pair("AssetStatus", BillingFacade.paidUserType().assetStatus)
                val loginStatus = AccountManager.loginStatus
                // JumpTo records which web management path applies, based on whether the login
                // status currently reads Login.
                val extra = O_2.f(
                    assetStatus,
                    Pair(
                        "JumpTo",
                        if (loginStatus.d() == LoginState.Login) "WebAPPManage_Logged" else "WebAPPManage_NotLogged",
                    ),
                )
                AnalyticsEventBuilder.logEvent("Support_ManageSubscription_Clicked", "name", extra, "Support_ManageSubscription_Clicked")
                AppHelpers.crashlytics.log("event: Support_ManageSubscription_Clicked")
                try {
                    // Opens the account page on its subscription tab. sid carries the session
                    // token only when logged in. For example, a logged-out user gets
                    // tab=subscription, empty cancel_from, entry_source=native_app and an empty
                    // sid.
                    val uri = Uri.parse(ComposeUtils.myAccountUrl).buildUpon().apply {
                        appendQueryParameter("tab", "subscription")
                        appendQueryParameter("cancel_from", "")
                        appendQueryParameter("entry_source", "native_app")
                        appendQueryParameter(
                            "sid",
                            if (loginStatus.d() == LoginState.Login) AccountManager.sessionToken else "",
                        )
                    }.build()
                    SharedUtils.openUrl(fragment.p(), uri.toString())
                } catch (e: Exception) {
                    if (TrackerConfig.isDebug) {
                        AppHelpers8.printStackTrace(e)
                    }
                }
            }
            2 -> {
                val extra = O_2.f(
                    Pair("AssetStatus", BillingFacade.paidUserType().assetStatus),
                    Pair("JumpTo", "StoreManage"),
                )
                AnalyticsEventBuilder.logEvent("Support_ManageSubscription_Clicked", "name", extra, "Support_ManageSubscription_Clicked")
                AppHelpers.crashlytics.log("event: Support_ManageSubscription_Clicked")
                // Users on the Paid_ASOnly_Users plan are sent to the App Store subscription page,
                // and every other plan type goes to the Play Store one.
                if (BillingFacade.paidUserType() == SubscriptionPlan.Paid_ASOnly_Users) {
                    SubscriptionPages.openAppStoreSubscriptions(fragment.n())
                } else {
                    SubscriptionPages.openPlayStoreSubscriptions(fragment.n())
                }
            }
            3 -> {
                // The breadcrumb message is built from an Email parameter. If buildParams returns
                // null, an empty map is used instead.
                val message = AnalyticsEventBuilder.format(
                    "Logout_Account_Click",
                    EventParams.buildParams("Email", UserPrefs.getEmail(), "Logout_Account_Click", "name")
                        ?.let { O_2.l(it) } ?: LinkedHashMap(),
                    "event: ",
                    "Logout_Account_Click",
                    "message",
                )
                AppHelpers.crashlytics.log(message)
                val email = UserPrefs.getEmail()
                val loginViewModel = fragment.accountViewModel
                // Both observers are registered on the view lifecycle owner before the loader
                // shows and the sync starts. That way a result posted by the sync is observed, and
                // observation ends with the view.
                loginViewModel.logoutState.e(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(MultiCaseLambda(10, email, fragment), 14),
                )
                val npsViewModel = fragment.settingsViewModel
                npsViewModel.dismissLoadingEvent.e(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(SettingsResultHandler(fragment, 0), 14),
                )
                fragment.showLoading()
                // When the sync finishes, SettingsResultHandler kind 1 logs out on success. On
                // failure it posts dismissLoadingEvent, which the observer above turns into hiding
                // the loader.
                DataSyncStarter.startDataSync(SettingsResultHandler(fragment, 1))
            }
            4 -> {
                val message = AnalyticsEventBuilder.format(
                    "Delete_Account_Click",
                    EventParams.buildParams("Email", UserPrefs.getEmail(), "Delete_Account_Click", "name")
                        ?.let { O_2.l(it) } ?: LinkedHashMap(),
                    "event: ",
                    "Delete_Account_Click",
                    "message",
                )
                AppHelpers.crashlytics.log(message)
                // The loader stays up until the asset query reports back through
                // SettingsResultHandler kind 2, which hides it and picks the next screen.
                fragment.showLoading()
                // The rights URL is the remote-config server base joined to the asset path.
                // include_expired=true asks for expired assets as well.
                BillingFacade.loadAssets(
                    token = StringHelper.concat(
                        RemoteConfig.getString("App", "Server", "BP", "AppServerUrl"),
                        "api/asset/me/rights?include_expired=true",
                    ),
                    preAssetJsonCallback = MultiActionFunction1(11) as (String) -> Unit,
                    onStateChange = SettingsResultHandler(fragment, 2),
                )
            }
            5 -> {
                EntrySource.Leve4_ExtraComfirm_HideOthers
                val navController = ComposeUtils2.findNavController(fragment)
                // Opens the paywall with timing set to profile and the back button shown.
                f_2.K(
                    navController,
                    R.id.action_settings2_to_paywallLayout4,
                    SharedUtils.bundleOf(
                        Pair("timing", "profile"),
                        Pair("isShowBack", true),
                    ),
                )
            }
            // Follows the settings navigation action with no arguments and no navigation options.
            6 -> ComposeUtils2.findNavController(fragment).b(R.id.action_settings2_to_settings, null, null)
            7 -> {
                // Kinds 7 and 8 open a web page whose localized title and URL both come from
                // string resources.
                ProfileWebActivity.openWebPage(
                    fragment.requireActivity(),
                    AppUtils.getLocalizedString(R.string.setting_term_title_21),
                    AppUtils.getLocalizedString(R.string.setting_term_url_21),
                )
            }
            8 -> {
                ProfileWebActivity.openWebPage(
                    fragment.requireContext(),
                    AppUtils.getLocalizedString(R.string.setting_term_title_04),
                    AppUtils.getLocalizedString(R.string.setting_term_url_04),
                )
            }
            9 -> {
                // The feedback click is logged with FeedbackEntrance set to Setting, then the help
                // center home opens.
                val message = AnalyticsEventBuilder.format(
                    "Feedback_Click",
                    EventParams.buildParams("FeedbackEntrance", "Setting", "Feedback_Click", "name")
                        ?.let { O_2.l(it) } ?: LinkedHashMap(),
                    "event: ",
                    "Feedback_Click",
                    "message",
                )
                AppHelpers.crashlytics.log(message)
                val context: Context = fragment.requireActivity()
                val url = "https://support.example/hc/en-us"
                val title = AppUtils.getLocalizedString(R.string.general_support_title_1)
                val intent = Intent(context, FeedbackWebActivity::class.java)
                intent.putExtra("EXTRA_TITLE", title)
                intent.putExtra("EXTRA_URL", url)
                context.startActivity(intent)
            }
            else -> {
                // A help center click from the settings list, tagged with timing setting, the
                // asset status and the VIP flag.
                val extra = O_2.f(
                    Pair("timing", "setting"),
                    Pair("AssetStatus", BillingFacade.paidUserType().assetStatus),
                    Pair("if_active", BillingFacade.isVip()),
                )
                AnalyticsEventBuilder.logEvent("Support_HelpCenter_Clicked", "name", extra, "Support_HelpCenter_Clicked")
                AppHelpers.crashlytics.log("event: Support_HelpCenter_Clicked")
                val context: Context = fragment.requireActivity()
                val url = "https://support.example/hc/en-us"
                val title = AppUtils.getLocalizedString(R.string.general_support_title_1)
                val intent = Intent(context, FeedbackWebActivity::class.java)
                intent.putExtra("EXTRA_TITLE", title)
                intent.putExtra("EXTRA_URL", url)
                context.startActivity(intent)
            }
        }
    }
}
