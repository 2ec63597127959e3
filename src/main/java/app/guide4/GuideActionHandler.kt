/*
 * Acts as a callback whose behaviour is fixed at construction by handlerType, and drives the
 * guide's navigation and stored progress. Type 0 runs when the guide finishes. It sends the user
 * to a pending web order, the free trial page, the subscribe page, or the main screen, in that
 * order of priority. Type 1 expects a Boolean and opens one of two login routes. Type 2 expects a
 * LoginState and may close the guide after login. Any other type stores a Boolean into the
 * fragment's needsRefresh. Every branch returns Unit.
 */
package app.guide4

import account.AccountManager
import account.LoginState
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.background.LevelServices
import app.billing4.BillingFacade
import app.compose2.FocusPart
import app.config2.RemoteConfigReader
import app.config3.TagLogger
import app.user.UserPrefs
import app.util.Logger2
import app.websales.WebOrderStore
import app.websales.WebSalesSwitch
import com.bumptech.glide.f_2
import guide.FreeTrialPage
import life.enerjoy.justfit.R
import life.enerjoy.justfit.guide.GuideFragment

class GuideActionHandler(
    private val fragment: GuideFragment,
    private val handlerType: Int // 0: guide finished, 1: navigate to login, 2: login state changed, 3: update needsRefresh
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Any handlerType other than 0, 1 or 2 reaches the else branch, so every unknown type is
        // treated as a needsRefresh update.
        when (handlerType) {
            // Type 0: guide finished
            0 -> {
                if (TagLogger.TagLogger) Logger2.d("GuideFlow")
                // The guide is marked finished and the tab change is emitted before any
                // navigation, so all of the routes below leave these already recorded.
                UserPrefs.markGuideFinish()
                fragment.guideStateViewModel.tabChangeEvents.setValue(Unit)

                if (WebSalesSwitch.isEnabled()) {
                    val pendingOrder = WebOrderStore.currentOrder()
                    // All four conditions must hold: the switch is on, an order exists, it is not
                    // yet handled, and its product can be found. Only then does this route win and
                    // skip the paywall checks.
                    if (pendingOrder != null && !pendingOrder.isHandled &&
                        WebOrderStore.findOrderProduct(pendingOrder.orderKey) != null
                    ) {
                        f_2.J(fragment.findNavController(), R.id.action_guide_to_web_order)
                        return Unit
                    }
                }

                val freeTrialPageValue = RemoteConfigReader.getString("issue-8xcmpub3d", "free_trail_page", "OFF")
                // This uses the same parsing as cancel_page: unknown text, a case mismatch, or
                // null gives OFF. Only the exact constant Free_Trail shows the free trial page.
                val freeTrialPage = try {
                    freeTrialPageValue?.let { FreeTrialPage.valueOf(it) } ?: FreeTrialPage.OFF
                } catch (e: Exception) {
                    FreeTrialPage.OFF
                }
                val showFreeTrial = freeTrialPage == FreeTrialPage.Free_Trail

                // A paywall is shown only to users who are neither skipping it nor VIP, and the
                // free trial page takes precedence over the subscribe page. Everyone else has the
                // period duration marked as set and goes straight to main.
                if (!UserPrefs.skipGuidePaywall && !BillingFacade.isVip()) {
                    if (showFreeTrial) {
                        if (TagLogger.TagLogger) Logger2.d("GuideFlow")
                        fragment.findNavController().navigate(R.id.action_guide_to_free_trial, null)
                        return Unit
                    }
                    if (TagLogger.TagLogger) Logger2.d("GuideFlow")
                    fragment.findNavController().navigate(R.id.action_guide_to_subscribe, null)
                    return Unit
                }

                if (TagLogger.TagLogger) Logger2.d("GuideFlow")
                UserPrefs.markPeriodDurationSet()
                fragment.findNavController().navigate(R.id.action_login_to_main, null)
            }

            // Type 1: navigate to login
            1 -> {
                // True opens login with no back button, a Close action and timing "welcome". False
                // opens the skippable login with timing "guide", where back is shown only if the
                // stored guide version equals Question_Account.
                if (value as Boolean) {
                    fragment.findNavController().navigate(
                        R.id.action_guide_to_login,
                        bundleOf(
                            "isShowBack" to false,
                            "rightType" to "Close",
                            "timing" to "welcome"
                        )
                    )
                } else {
                    val currentQuestionId = LevelServices.getSecondary().loadGuideVersion()
                    val withAccount = currentQuestionId == FocusPart.Question_Account

                    fragment.findNavController().navigate(
                        R.id.action_guide_to_login_skip,
                        bundleOf(
                            "isShowBack" to withAccount,
                            "rightType" to "Skip",
                            "timing" to "guide"
                        )
                    )
                }
            }

            // Type 2: login state changed
            2 -> {
                val loginStatus = value as LoginState
                // Any state other than Login is ignored.
                if (loginStatus == LoginState.Login) {
                    // For account type 3, the guide is completed and the user goes to main with no
                    // further checks.
                    if (AccountManager.accountType == 3) {
                        if (TagLogger.TagLogger) Logger2.d("GuideFlow")
                        UserPrefs.markGuideFinish()
                        UserPrefs.markPeriodDurationSet()
                        fragment.guideStateViewModel.tabChangeEvents.setValue(Unit)
                        fragment.findNavController()
                            .navigate(R.id.action_login_to_main, null)
                    } else if (fragment.paymentViewModel.hasPendingRefresh == true) {
                        if (TagLogger.TagLogger) Logger2.d("GuideFlow")
                        UserPrefs.markGuideWelcomeFinish()

                        // The welcome step is always marked here, but the guide is finished and
                        // main opened only while UserPrefs.initialized is false.
                        if (!UserPrefs.initialized) {
                            UserPrefs.markGuideFinish()
                            UserPrefs.markPeriodDurationSet()
                            fragment.guideStateViewModel.tabChangeEvents.setValue(Unit)
                            fragment.findNavController().navigate(R.id.action_login_to_main, null)
                        }
                    }
                }
            }

            // Type 3: update needsRefresh
            else -> {
                fragment.needsRefresh = value as Boolean
            }
        }
        return Unit
    }
}
