/*
 * Runs the app's main screen: a four-tab bottom bar plus the sequence of prompts shown when the
 * app opens. onCreateView can jump straight to training once per fragment instance. onViewCreated
 * builds the tab holders, merges the tab sources into the shared view model, and observes its
 * selection, tab-model, navigation and message streams. After an optional upgrade alert,
 * handleAppOpen sets up the bottom-tab helper, chooses between an app-open offer and the rate
 * alert, and then checks for a cached auto-login. Helper callbacks reach this fragment's state
 * through the public aliases below.
 */
package life.enerjoy.justfit.main

import account.AccountManager
import account.LoginState
import app.activities3.ActivitiesCaloriesHelper
import app.activities3.ActivitiesViewModel
import app.util.Logger2
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.w
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.drop
import app.util8.AppHelpers
import app.deeplink.AutoLoginManager as AppLinkLogin
import app.deeplink.AutologinManager
import app.deeplink.AutologinConfirmFragment
import app.deeplink.DeepLinkHandler2
import app.deeplink.DeepLinkParser3
import app.deeplink.OneLinkAutoLogin
import app.billing4.BillingFacade
import app.boost.BoostManager
import com.bumptech.glide.f_2
import databinding.MainBinding
import diagnostics.PromoLog
import app.fragment.BindingFragment
import app.main.ui.MainSharedViewModel
import app.main.ui.MainFragmentCallback
import app.main.actions.MainLambda
import home.MainTabState
import android.widget.PopupWindow
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import life.enerjoy.justfit.R
import app.coroutine4.EventLiveData
import logging.Logger
import navigation.NavigationUtils
import app.discount.DiscountType as PromoOffer
import app.camera.preview.PreviewTransform
import promo.ViewModelContainerHolder
import ratealert.decision.RateAlertPolicy
import ratealert.decision.AlertTiming
import app.placement.InAppPlacement as AnalyticsSink
import app.subscribe.DiscountViewModel
import app.subscribe.PromoHelper
import app.main.tab.MainTabViewHolder
import app.adapter.DebugClickListener
import app.main.tab.TabType
import ui.ComposeUtils
import app.upgrade.UpgradeAlertManager
import app.json.AppUtils
import widget.Widget
import app.dialog.showDialog

class MainFragment : BindingFragment<MainBinding>(R.layout.fragment_main) {
    override fun getName2(): String = "Main"

    /**
     * Scoped to the host activity, so tab requests made by other fragments of the same activity
     * reach this screen.
     */
    val mainViewModel: MainSharedViewModel by activityViewModels()

    private val workoutViewModel: ActivitiesViewModel by activityViewModels()

    /** The appViewModel delegate's Lazy (TextActionCoroutine kind 11 reads the discount state through it). */
    val appViewModelHolder: Lazy<DiscountViewModel> = activityViewModels()

    /**
     * Delegating to appViewModelHolder makes this property and the holder resolve the same
     * instance.
     */
    private val appViewModel: DiscountViewModel by appViewModelHolder

    /**
     * Null when the fragment has no arguments or lacks the key. It is read once and has no
     * locking, so it assumes single-thread access.
     */
    private val startDestination: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("startDestination")
    }
    /**
     * Keeps a view recreated on the same fragment instance, for example on return from the back
     * stack, from navigating to training again.
     */
    private var startTrainingHandled = false
    /**
     * Created by the first handleAppOpen call that passes the w() check. Later calls only
     * re-attach it to the current view lifecycle.
     */
    private var bottomTabs: PreviewTransform? = null
    /**
     * Ensures Mainpage_Viewed is logged at most once per fragment instance.
     */
    private var mainPageViewTracked = false

    // The names that the main screen's callbacks (MainFragmentCallback, MainFragmentDelayedTask,
    // MainFragmentAction, MainLambda) use for the members above.
    val sharedViewModel: MainSharedViewModel get() = mainViewModel
    val activitiesViewModel: ActivitiesViewModel get() = workoutViewModel
    var hasReportedMainPageView: Boolean
        get() = mainPageViewTracked
        set(value) { mainPageViewTracked = value }

    /** The first-run plan showcase while it is up; tab requests and the rate alert wait for it. */
    var planShowcase: PopupWindow? = null

    /**
     * Lets delayed callbacks check whether the binding is null before touching views.
     */
    fun isViewDestroyed(): Boolean = isBindingNull

    /** The fragment's state as compiled code compares it (7 = resumed, 5 started, 1 created). */
    val a: Int
        get() = when (lifecycle.currentState) {
            Lifecycle.State.RESUMED -> 7
            Lifecycle.State.STARTED -> 5
            Lifecycle.State.CREATED -> 1
            // The numbers rise in the same order as the lifecycle states, so a check such as a >=
            // 5 still means at least started. Any value below 1 means the fragment is not created
            // yet or is already gone.
            Lifecycle.State.INITIALIZED -> 0
            Lifecycle.State.DESTROYED -> -1
        }

    fun o(): FragmentManager = childFragmentManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Both auto-login helpers are told that the training page opened before navigation starts.
        if (startDestination == "startTraining" && !startTrainingHandled) {
            AppLinkLogin.onTrainingPageOpened()
            OneLinkAutoLogin.onTrainingPageOpened()
            f_2.J(NavigationUtils.findNavController(this), R.id.main_action_training)
        }
        // This flag is set whatever the destination was, so only the first onCreateView on this
        // instance can trigger the jump.
        startTrainingHandled = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()

        AppLinkLogin.clearPendingLoginDelivery()
        OneLinkAutoLogin.resetPendingLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom system inset becomes the root's bottom padding, which keeps the tab bar above
        // the system navigation area.
        ComposeUtils.setupEdgeToEdge(view) { insets ->
            binding.root.updatePadding(bottom = insets.bottom)
        }
        // Only the Workout holder has a highlight icon; the others pass null. workoutBadgeVisible
        // toggles that icon further down.
        val bottomNavTabs = arrayListOf(
            MainTabViewHolder(
                TabType.MyPlan,
                binding.myPlanTabView,
                binding.myPlanTabText,
                binding.myPlanTabIcon,
                null
            ),
            MainTabViewHolder(
                TabType.Workout,
                binding.workoutTabView,
                binding.workoutTabText,
                binding.workoutTabIcon,
                binding.workoutHighlightIcon
            ),
            MainTabViewHolder(
                TabType.Activities,
                binding.activityTabView,
                binding.activityTabText,
                binding.activityTabIcon,
                null
            ),
            MainTabViewHolder(
                TabType.Profile,
                binding.profileTabView,
                binding.profileTabText,
                binding.profileTabIcon,
                null
            ),
        )
        bottomNavTabs.forEach { tabHolder ->
            tabHolder.itemView.setOnClickListener(DebugClickListener(7, tabHolder, this))
        }
        a_2.z(binding.workoutTabText, R.string.app_workout_screen_title)

        // Merges the shared current tab and boost list updates into one tab selection stream
        val tabTypeLiveData = EventLiveData<Pair<TabType, Boolean>>(1)
        // Tab changes from the shared state carry false, which marks them as not boost-driven.
        tabTypeLiveData.addSource(MainTabState.currentTab) {
            tabTypeLiveData.value = Pair(it, false)
        }
        // Any boost list update forces the Workout tab, and the true flag marks the selection as
        // boost-driven. (The list is a StateFlow: its current value, which is no update, is skipped.)
        tabTypeLiveData.addSource(BoostManager.observeBoostList.drop(1).asLiveData()) {
            tabTypeLiveData.value = Pair(TabType.Workout, true)
        }
        tabTypeLiveData.observe(viewLifecycleOwner) {
            mainViewModel.selectTab(it.first, it.second)
        }

        // The version is an empty string when no version name is available.
        val version = AppUtils.getVersionName() ?: ""
        // The result tells whether an upgrade alert is shown. When it is, the whole app-open
        // sequence below is skipped for this view.
        val upgradeShown = UpgradeAlertManager.showUpgradeIfNeeded(version) {
            UpgradeAlertManager.showUpgradeAlert2(it)
        }

        // Only the holder whose item equals the selected tab is marked selected. If no holder
        // matches, all of them end up deselected.
        mainViewModel.selectedTab.observe(viewLifecycleOwner) { selected ->
            bottomNavTabs.forEach { it.setSelected(it.item == selected) }
        }
        // A tab request (selectTab with its data) switches the tab; the tab shown adds or shows its page.
        mainViewModel.mutableTabSelectLiveData.observe(viewLifecycleOwner) { MainFragmentCallback(this, 3).invoke(it) }
        mainViewModel.mainTabModel.observe(viewLifecycleOwner) { MainLambda(this, bottomNavTabs, view, 4).invoke(it) }

        // The current tab is observed twice: once through the merged stream into selectTab, and
        // once here for onTabChanged.
        MainTabState.currentTab.observe(viewLifecycleOwner) {
            mainViewModel.onTabChanged(it)
        }
        // The page view is logged only when MainTabState reports the main page as shown. Callbacks
        // can also set the flag through hasReportedMainPageView.
        if (!mainPageViewTracked && MainTabState.isMainPageShown()) {
            mainPageViewTracked = true
            Logger2.logFacebook("Mainpage_Viewed", null)
        }

        // a finished workout's mark (WorkoutFinishCoroutine's refreshActivities): the Activities tab on today, the mark consumed
        ActivitiesCaloriesHelper.loadingState.observe(viewLifecycleOwner) { MainFragmentCallback(this, 2).invoke(it as Any) }

        mainViewModel.workoutBadgeVisible.observe(viewLifecycleOwner) { visible ->
            binding.workoutHighlightIcon.isVisible = visible
        }
        mainViewModel.navigationEvent.observe(viewLifecycleOwner) { destinationId ->
            f_2.J(NavigationUtils.findNavController(this), destinationId)
        }
        // With no upgrade alert: if the promo is still unhandled, handleAppOpen(true) runs after
        // checkPromoPrice calls back. Otherwise handleAppOpen(false) runs at once.
        if (!upgradeShown) {
            if (PromoHelper.promoHandledAppOpen.not()) {
                ViewModelContainerHolder.checkPromoPrice {
                    handleAppOpen(true)
                }
            } else {
                handleAppOpen(false)
            }
        }
        appViewModel.syncIAPLiveData.observe(viewLifecycleOwner) {
            mainViewModel.onPurchaseSynced(it)
        }

        // External tab requests carry true, the same flag that boost updates carry.
        MainTabState.tabRequest.observe(viewLifecycleOwner) {
            mainViewModel.selectTab(it, true)
        }
        mainViewModel.fragmentEvent.observe(viewLifecycleOwner) { MainFragmentCallback(this, 6).invoke(it) }
        mainViewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun createBinding(view: View): MainBinding = MainBinding.bind(view)

    private fun handleAppOpen(afterPromoLoaded: Boolean) {
        if (bottomTabs == null) {
            // When w() is false the method returns before the offer, rate-alert and auto-login
            // steps. bottomTabs stays null, so a later call tries again.
            if (!w()) {
                return
            }
            bottomTabs = PreviewTransform(
                appViewModel, childFragmentManager, viewLifecycleOwner, R.id.mainBottomTabs, null
            )
        } else {
            // A recreated view has a new lifecycle owner, so the existing helper must observe
            // through the current one.
            bottomTabs?.observeViewModel(viewLifecycleOwner)
        }
        var promoData: PromoOffer? = null
        // The flag is set before any check, so once this block runs, later calls never pick an
        // app-open offer, even if this one chose none.
        if (!PromoHelper.promoHandledAppOpen) {
            PromoHelper.promoHandledAppOpen = true
            // An offer is looked up only when it is not skipped, the app-open timing is not "OFF",
            // and the user is not VIP.
            if (!PromoHelper.skipAppOpenPromo && PromoHelper.extraTiming.appOpen != "OFF") {
                if (Logger.enabled) {
                    PromoLog.logger.debug(BillingFacade.isVip().toString())
                }
                if (BillingFacade.isVip().not()) {
                    promoData = PromoHelper.styleForTiming(AnalyticsSink.AppOpen)
                }
            }
        }
        // An offer wins, and the rate alert is then not considered. With no offer and
        // skipAppOpenPromo set, a VIP gets the rate alert with false. A non-VIP gets it with true
        // only on the path that did not wait for promo prices. In every other case no rate alert
        // is shown.
        if (promoData != null) {
            appViewModel.showOfferIdCard.postValue(
                Triple(true, promoData, AnalyticsSink.AppOpen)
            )
        } else if (PromoHelper.skipAppOpenPromo) {
            if (BillingFacade.isVip()) {
                RateAlertPolicy.decideAndShow(AlertTiming.AppOpenMain, false, null) {}
            } else if (afterPromoLoaded.not()) {
                RateAlertPolicy.decideAndShow(AlertTiming.AppOpenMain, true, null) {}
            }
        }
        // Runs on every path that gets past the w() check.
        checkAutoLogin()
    }

    companion object {
        /**
         * Java callers can invoke this as a static method on MainFragment. It forwards to the
         * private method.
         */
        @JvmStatic
        fun handleAppOpen(fragment: MainFragment, afterPromoLoaded: Boolean) = fragment.handleAppOpen(afterPromoLoaded)
    }

    /**
     * Offers a cached auto-login in a confirmation dialog only when the token check has finished,
     * no check is running, no deep link or request is pending, the device is online and the user
     * is logged out.
     */
    private fun checkAutoLogin() {
        val autoLogin =
            if (AutologinManager.tokenChecked && AutologinManager.checking.not() && DeepLinkHandler2.pendingDeepLink == null && DeepLinkParser3.pendingRequest == null) {
                val cm = AppHelpers.getInstance2()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // An exception while reading the network state counts as offline.
                val activeNetwork = try {
                    cm.activeNetworkInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val isOnline = activeNetwork?.isAvailable ?: false
                // Example: online with loginStatus NotLogin yields cachedAutologin, which can
                // itself be null and then shows nothing.
                if (isOnline && AccountManager.loginStatus.value == LoginState.NotLogin) {
                    AutologinManager.cachedAutologin
                } else {
                    null
                }
            } else {
                null
            }
        if (autoLogin != null) {
            // The dialog receives the email, the token, and the account id under the key userId.
            AutologinConfirmFragment().showDialog(
                Widget.argumentsOf(
                    "email" to autoLogin.email,
                    "token" to autoLogin.token,
                    "userId" to autoLogin.accountId
                )
            )
        }
    }
}
