/*
 * One callback for MainFragment, where type picks the handler and value carries its input: window
 * insets, a Boolean, a MainTabData, a page name or a Pair. Handlers change binding views, the
 * sharedViewModel's tab state and app-wide auto-login state, and kind 5 schedules
 * MainFragmentDelayedTask. Every call returns Unit.
 */
package app.main.ui

import B2.*

import android.support.v4.media.session.a_2
import android.view.View
import home.MainTabState
import androidx.fragment.app.D
import androidx.lifecycle.d
import androidx.lifecycle.j
import app.activities3.ActivitiesCaloriesHelper
import app.guide4.AppLogger
import app.boost.BoostManager
import app.deeplink.AutoLoginManager
import app.deeplink.OneLinkAutoLogin
import app.di.ServiceLocator
import app.bridelix.animation.AlertTrigger
import app.bridelix.animation.FourMinAlertManager
import app.main.tab.MainTabData
import app.main.tab.TabType
import app.mainthread.MainThreadHelper
import app.plan.ui.PlanFragment
import com.bumptech.glide.f_2
import life.enerjoy.justfit.main.MainFragment
import r6.l_2
import androidx.core.view.WindowInsetsCompat

class MainFragmentCallback(private val fragment: MainFragment, private val type: Int) : Function1<Any, Any> {
    override fun invoke(value: Any) : Any {
        when (type) {
            0 -> {
                // 519: 系统栏 (状态栏 | 导航栏 | 标题栏 | 系统浮层) 的底部高度
                val bottom = (value as WindowInsetsCompat).a.g(519).d
                // The guideline end follows the bottom inset so content stops above it. The
                // background strip takes that height and shows only when the inset is positive.
                if (!fragment.isViewDestroyed()) {
                    fragment.binding.navigationBarGuideline.setGuidelineEnd(bottom)
                    if (bottom > 0) {
                        val background = fragment.binding.navigationBarBackground
                        val layoutParams = background.layoutParams
                        layoutParams.height = bottom
                        background.layoutParams = layoutParams
                    }
                    fragment.binding.navigationBarBackground.visibility = if (bottom > 0) View.VISIBLE else View.GONE
                }
            }
            1 -> {
                // A fresh copy of the unchanged tab goes to mainTabModel, as in
                // MainSharedViewModel.onPurchaseSynced, so its observers redraw.
                val tab = fragment.sharedViewModel.mainTabModel.d()
                if (tab != null) {
                    fragment.sharedViewModel.mainTabModel.j(MainTabData(tab.tabItem, tab.data))
                }
                // hasReportedMainPageView limits Mainpage_Viewed to one event per fragment, sent
                // only once MainTabState reports the main page shown.
                if (!fragment.hasReportedMainPageView && MainTabState.isMainPageShown()) {
                    fragment.hasReportedMainPageView = true
                    AppLogger.logEvent("Mainpage_Viewed", null)
                }
            }
            2 -> {
                // True runs the same auto-login and one-link reset as kind 3, opens Activities
                // expanded and sets both ActivitiesCaloriesHelper states to false. False does
                // nothing.
                if (value as Boolean) {
                    AutoLoginManager.sessionCounter.incrementAndGet()
                    AutoLoginManager.pendingNavigation = null
                    OneLinkAutoLogin.lastLinkId.incrementAndGet()
                    OneLinkAutoLogin.pendingBoost = null
                    fragment.activitiesViewModel.expanded = true
                    fragment.sharedViewModel.switchTab(TabType.Activities, "")
                    ActivitiesCaloriesHelper.loadingState.j(false)
                    ActivitiesCaloriesHelper.visibilityState.j(false)
                }
            }
            3 -> {
                val tab = value as MainTabData
                val showcase = fragment.planShowcase
                // While the plan showcase shows, the request is dropped, not queued. switchTab
                // also ignores the tab that is already current.
                if (showcase == null || !showcase.isShowing()) {
                    AutoLoginManager.sessionCounter.incrementAndGet()
                    AutoLoginManager.pendingNavigation = null
                    OneLinkAutoLogin.lastLinkId.incrementAndGet()
                    OneLinkAutoLogin.pendingBoost = null
                    fragment.sharedViewModel.switchTab(tab.tabItem, tab.data)
                }
            }
            4 -> {
                MainFragment.handleAppOpen(fragment, true)
                val o = fragment.o().D(TabType.MyPlan.fragmentTag)
                val p = o as? PlanFragment
                // Only a PlanFragment found under the MyPlan tag gets the overdue-first-workout
                // alert.
                if (p != null) {
                    FourMinAlertManager.showAlert(p, AlertTrigger.FIRST_WORKOUT_OVERDUE)
                }
            }
            5 -> {
                // Because of the 500 ms delay, MainFragmentDelayedTask kind 0 rechecks the
                // fragment's state when it runs.
                MainThreadHelper.handler.postDelayed(MainFragmentDelayedTask(fragment, 0), 500)
            }
            6 -> {
                val fragmentName = value as String
                // An empty name, or any name other than ActivityTemplateFragment, has no effect.
                if (fragmentName.length > 0) {
                    if (fragmentName == "ActivityTemplateFragment") {
                        f_2.J(l_2.k(fragment), 2131361969)
                    }
                }
            }
            else -> {
                // The Pair's second item is the activity list. A null list, or a destroyed view,
                // leaves everything unchanged.
                val activities = (value as Pair<*, *>).second as List<*>?
                if (activities != null && !fragment.isViewDestroyed()) {
                    a_2.z(fragment.binding.workoutTabText, 2131952399)
                    val isEmpty = activities.isEmpty()
                    fragment.binding.workoutTabView.visibility = if (isEmpty.not()) View.VISIBLE else View.GONE
                    if (isEmpty.not() && BoostManager.boostShowOnboarding && fragment.sharedViewModel.pendingWorkoutPrompt) {
                        // The flag is cleared before preparing, so the recommended activity is
                        // prepared at most once per view model, and only for a non-empty list with
                        // boostShowOnboarding set.
                        fragment.sharedViewModel.pendingWorkoutPrompt = false
                        BoostManager.onboardingConfigState.value?.config?.recommendation?.activityName?.let { recommendedActivity: String ->
                            ServiceLocator.playerSession.value.prepare(recommendedActivity)
                        }
                    }
                    if (isEmpty) {
                        // An empty list hides the Workout tab view, so a user on that tab is moved
                        // to MyPlan.
                        if (fragment.sharedViewModel.mainTabModel.d()?.tabItem == TabType.Workout) {
                            fragment.sharedViewModel.switchTab(TabType.MyPlan, "")
                        }
                    }
                }
            }
        }
        return Unit
    }
}
