/*
 * Drives an automatic login from a one-link request. A pending request from DeepLinkParser3 is
 * claimed and logged in with its token while a loading dialog shows, and the app is then routed to
 * the main screen or the boost tab. tryAutoLogin is the entry point: it runs only when consent,
 * app readiness, the foreground activity and a free parser engine allow it, and
 * scheduleDelayedLogin posts a main-thread retry of it. restartLogin ends an attempt by clearing
 * the in-progress state and releasing the engine. It then starts over with a newer link, sends the
 * user to sign-in, or opens main with the link. All state lives in this object's fields, and
 * lastLinkId works as an epoch so that a boost navigation queued for an older link is dropped.
 */
package app.deeplink

import account.AccountManager
import account.LoginState
import app.account.AccountStateC
import account.login.LoginViewModel
import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.achievement.ModuleEventObserver
import app.boost.BoostManager
import app.guide4.AppLogger
import androidx.fragment.app.FragmentActivity as ActivityProvider
import app.mainthread.MainThreadHelper
import app.billing4.BillingFacade
import app.ui2.StringResources
import app.user.UserPrefs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gdpr.ConsentState
import gdpr.GdprManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import life.enerjoy.justfit.R
import life.enerjoy.justfit.app.JustFitApplication
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.guide.GuideFragment
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.module.OneLinkActivity

object OneLinkAutoLogin {
    /** The object under the name its compiled Java callers read (DeferredAction, RetryRunnable). */
    @JvmField
    val instance: OneLinkAutoLogin = this

    /**
     * Must be assigned before tryAutoLogin or restartLogin runs, because both read it: a lateinit
     * access before assignment throws.
     */
    lateinit var application: JustFitApplication
    /**
     * Master switch. While false, tryAutoLogin returns at once and scheduleDelayedLogin only
     * cancels.
     */
    @JvmField var oneLinkEnabled = false
    /**
     * Attempts are made only while this is above zero. In restartLogin it also decides between
     * opening main now and storing the link for later.
     */
    @JvmField var pendingAttempts = 0
    @JvmField var refreshScheduled = false
    /**
     * Set when a login is started in tryAutoLogin and cleared in restartLogin. While set, a second
     * attempt returns early.
     */
    @JvmField var autoLoginInProgress = false
    var skipAutoLogin = false
    var pendingLogin = false
    var pendingLoginAfterStart = false
    var pendingLink: AutoLoginRequest? = null
    /**
     * Snapshot of the running attempt (link, its destination, and whether navigation is
     * suppressed). restartLogin reads these before clearing them.
     */
    var currentLink: AutoLoginRequest? = null
    var pendingBoost: PendingHomeNavigationRequest? = null
    var currentTab: DeepLinkTarget? = null
    var suppressNavigation = false
    /**
     * Epoch counter. A request carries the value that was current when it was made, and it is
     * followed only while the two still match.
     */
    val lastLinkId = AtomicLong(0L)
    /**
     * Weak references, so this object does not keep a finished activity alive. Every reader falls
     * back to application or returns when they are cleared.
     */
    var currentActivity: WeakReference<Activity>? = null
    var workoutActivity: WeakReference<WorkoutActivity>? = null
    var loadingDialogOwner: WeakReference<ActivityProvider>? = null
    var loadingDialog: AutoLoginLoadingFragment? = null
    var loginFailureReported = false

    /** The attempt state under the names ModuleEventObserver's one-link branch reads (as AutoLoginManager's). */
    val isOneLinkLogin: Boolean get() = autoLoginInProgress
    /**
     * Reading it tells whether a failure is still unreported; clearing it suppresses the next
     * reportLoginFailure.
     */
    var isOneLinkFailureReported: Boolean
        get() = loginFailureReported
        set(value) { loginFailureReported = value }

    fun reportAutoLoginFailure(reason: String, autoLoginReason: String) = reportLoginFailure(reason, autoLoginReason)

    /** A login settled that was not this flow's: the launch goes on with the pending link, as after a restart. */
    fun continueLaunch() {
        // Tries at once, and also posts a retry in case a gate such as the foreground activity is
        // not yet open.
        tryAutoLogin()
        scheduleDelayedLogin()
    }
    val idleTask = ModuleEventObserver(3)

    val delayedLoginRunnable = RetryRunnable(1)
    val onlineCheckTask = ActivityLifecycleTracker(1)
    val actionQueue = LoginViewModel()

    /** DeepLinkParser3 tells a link pending (true) or dropped (false); the attempt runs on the main thread. */
    fun onPendingRequestStateChanged(pending: Boolean) {
        // Posted to the main handler, so callers on any thread do not run the attempt themselves.
        MainThreadHelper.mainHandler.post(DeferredAction(1, pending))
    }

    /** The training page opens over the main screen: a one-link navigation queued before it is dropped (as a tab switch does). */
    fun onTrainingPageOpened() {
        // For example, a boost request stamped with epoch 3 no longer matches once this bumps the
        // counter to 4, so consumePendingBoost and shouldSkipBoost discard it.
        lastLinkId.incrementAndGet()
        pendingBoost = null
    }

    /**
     * Clears everything that restartLogin keeps for an activity start that has not happened yet.
     */
    fun resetPendingLogin() {
        pendingLogin = false
        pendingLoginAfterStart = false
        pendingLink = null
        pendingBoost = null
    }


    /**
     * Ends the current attempt. messageRes is the toast shown on a non-boost restart;
     * isBoostRestart chooses the route to the main screen with the link.
     */
    fun restartLogin(messageRes: Int, isBoostRestart: Boolean) {
        val link = currentLink
        val tab = currentTab
        val suppressDestinationNavigation = suppressNavigation
        val pendingRequest = DeepLinkParser3.pendingRequest
        // The same link still pending counts as dropped and is cleared. A different pending
        // request means a new link arrived during the attempt.
        val loginDropped = pendingRequest != null && DeepLinkParser3.isSameLink()
        val hasArrived = pendingRequest != null && !loginDropped
        if (loginDropped) DeepLinkParser3.clearPending()
        currentLink = null
        currentTab = null
        suppressNavigation = false
        autoLoginInProgress = false
        AutologinManager.checking = false
        loadingDialog?.let {
            it.loadingState.value = false
            it.dismissWithTimeout()
        }
        loadingDialog = null
        loadingDialogOwner = null
        // Cleared under the parser lock, the same lock tryAutoLogin holds when it sets lastLink.
        synchronized(DeepLinkParser3.lock) { DeepLinkParser3.lastLink = null }
        // Releases the engine claimed in tryAutoLogin, so the next attempt's free-engine check can
        // pass.
        DeepLinkParser2.clearNavigationEngine(LinkMode.Optimized)
        // A new link arrived meanwhile: start over with it
        if (hasArrived) {
            tryAutoLogin()
            scheduleDelayedLogin()
            return
        }
        // Non-boost restart: it only toasts and, unless navigation is suppressed or a workout is
        // showing, makes sure the user reaches sign-in.
        if (!isBoostRestart) {
            resetPendingLogin()
            StringResources.showToast(currentActivity?.get() ?: application, messageRes)
            if (suppressDestinationNavigation || isWorkoutActivityAlive()) return
            val activity = currentActivity?.get()
            val mainActivity = activity as? MainActivity
            // If main already shows one of its tabs, the user is left there.
            val browsingTab = mainActivity?.let { mainNavController(it) }
                ?.currentDestination?.id?.let { isMainTabId(it) } == true
            if (browsingTab) return
            // Tries an in-place jump to the workout square first; only if that throws, or there is
            // no main controller, is a fresh MainActivity launched.
            if (mainActivity?.let { mainNavController(it) }?.let {
                    it.currentDestination?.id?.let { id -> isMainTabId(id) } == true ||
                        runCatching { it.navigate(R.id.actionGlobalWorkoutSquare, null, null) }.isSuccess
                } == true) return
            // Without a live activity the launch falls back to the application context.
            val targetContext = activity ?: application
            val intent = Intent(targetContext, MainActivity::class.java)
            intent.addFlags(872415232) // FLAG_ACTIVITY_SINGLE_TOP | NEW_TASK | CLEAR_TOP
            intent.putExtra("KEY_FORCE_SIGN_IN", true)
            targetContext.startActivity(intent)
            return
        }
        StringResources.showToast(
            currentActivity?.get() ?: application,
            R.string.http404_bonus_activity_expired,
        )
        // Boost restart: the expired toast is shown, and there is no routing when the link is
        // missing, suppressed or invalid.
        if (link == null || suppressDestinationNavigation || isLinkInvalid(link)) {
            resetPendingLogin()
            return
        }
        val hasActiveSubscription = BillingFacade.isVip()
        // A boost navigation is queued only for a BoostTab link, an active subscription, a link
        // that is not skipped, existing program paths and a non-blank uid.
        val userId = if (tab == DeepLinkTarget.BoostTab && hasActiveSubscription && !shouldSkipBoost(link) &&
            BoostManager.hasProgramPaths()
        ) {
            AccountManager.uid.ifBlank { null }
        } else {
            null
        }
        if (userId == null) {
            pendingBoost = null
        } else {
            // It is stamped with the link's epoch and tried right away; consumePendingBoost keeps
            // it if main cannot take it yet.
            pendingBoost = PendingHomeNavigationRequest(DeepLinkTarget.BoostTab, userId, link.destinationNavigationEpoch)
            consumePendingBoost()
        }
        // When attempts are allowed, the main screen opens now: the WS guide route for
        // subscribers, the boost route otherwise.
        if (pendingAttempts > 0) {
            if (hasActiveSubscription) {
                openMainWithWsGuide(link)
            } else {
                openMainWithBoost(link)
            }
            return
        }
        // No activity is started yet: remember the link for later
        if (hasActiveSubscription) {
            // No launch now: the flag for the route and the link are kept for later.
            pendingLoginAfterStart = true
        } else {
            pendingLogin = true
        }
        pendingLink = link
    }

    /**
     * Null when MainActivity's nav host fragment is missing or is not a NavHostFragment.
     */
    private fun mainNavController(activity: MainActivity): NavController? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as? NavHostFragment)?.navController

    /**
     * The three main destinations treated as tabs.
     */
    fun isMainTabId(id: Int) = id == R.id.workoutSquareFragment || id == R.id.workoutProgressFragment || id == R.id.mineScreen


    /**
     * True only while a referenced WorkoutActivity is neither finishing nor destroyed.
     */
    fun isWorkoutActivityAlive() = workoutActivity?.get()?.let { !it.isFinishing && !it.isDestroyed } == true


    /**
     * Marks the guide and period setup as done, so the new task opens on the main plan instead of
     * onboarding.
     */
    fun openMainWithBoost(link: AutoLoginRequest) {
        if (isLinkInvalid(link)) {
            resetPendingLogin()
            return
        }
        UserPrefs.markGuideWelcomeFinish()
        UserPrefs.markGuideFinish()
        UserPrefs.markPeriodDurationSet()
        val activity = currentActivity?.get()
        val intent = Intent(activity ?: application, MainActivity::class.java)
        intent.addFlags(268468224) // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("KEY_FORCE_MAIN_PLAN", true)
        // The workout tab extras are added only for a BoostTab link that is not skipped.
        if (link.destination == DeepLinkTarget.BoostTab && !shouldSkipBoost(link)) {
            intent.putExtra("KEY_NAVIGATE_TAB", "Workout")
            intent.putExtra("KEY_ONE_LINK_NAVIGATION", true)
        }
        (activity ?: application).startActivity(intent)
    }

    /**
     * Same as openMainWithBoost, but it asks for the WS guide and never adds tab extras.
     */
    fun openMainWithWsGuide(link: AutoLoginRequest) {
        if (isLinkInvalid(link)) {
            resetPendingLogin()
            return
        }
        UserPrefs.markGuideWelcomeFinish()
        UserPrefs.markGuideFinish()
        UserPrefs.markPeriodDurationSet()
        val activity = currentActivity?.get()
        val intent = Intent(activity ?: application, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("KEY_FORCE_WS_GUIDE", true)
        (activity ?: application).startActivity(intent)
    }

    /**
     * A BoostTab link is also skipped when there are no program paths or its epoch is stale. Other
     * links are skipped only when invalid.
     */
    fun shouldSkipBoost(link: AutoLoginRequest): Boolean =
        isLinkInvalid(link) || link.destination == DeepLinkTarget.BoostTab && (
            !BoostManager.hasProgramPaths() || link.destinationNavigationEpoch != lastLinkId.get()
            )

    /**
     * Invalid when absent, when it asks to suppress navigation, or when a workout screen is live.
     */
    fun isLinkInvalid(link: AutoLoginRequest?) =
        link == null || link.suppressDestinationNavigation || isWorkoutActivityAlive()

    /**
     * Keeps at most one loading dialog. It does nothing for a non-FragmentActivity or a dying
     * activity, and it does nothing when the same owner already shows it.
     */
    fun showLoadingDialog(activity: Activity?) {
        val owner = activity as? ActivityProvider ?: return
        if (owner.isFinishing || owner.isDestroyed) return
        val previousOwner = loadingDialogOwner?.get()
        val dialog = loadingDialog
        // Already shown on this activity
        if (previousOwner === owner && dialog != null && dialog.isAdded) return
        // The old dialog is dismissed before the replacement is made; a dismiss that throws is
        // ignored.
        runCatching { dialog?.dismiss() }
        loadingDialog = null
        loadingDialogOwner = null
        val newDialog = AutoLoginLoadingFragment()
        loadingDialog = newDialog
        loadingDialogOwner = WeakReference(owner)
        runCatching { newDialog.show(owner.supportFragmentManager, "AutoLoginLoadingDialog") }
            .onFailure {
                // If show fails, the references are cleared so that the next call builds a fresh
                // dialog.
                loadingDialog = null
                loadingDialogOwner = null
            }
    }

    /**
     * Does nothing unless a retry is marked as scheduled.
     */
    @JvmStatic fun cancelScheduledLogin() {
        if (!refreshScheduled) return
        refreshScheduled = false
        MainThreadHelper.handler.removeCallbacks(delayedLoginRunnable)
    }

    /**
     * Logs at most once per attempt: tryAutoLogin arms the flag, and this call, or a caller
     * clearing isOneLinkFailureReported, disarms it.
     */
    fun reportLoginFailure(reason: String, autoLoginReason: String) {
        if (!loginFailureReported) return
        AppLogger.logEvent("Login_Onelink_Failed", mapOf("failure_reasons" to reason))
        AppLogger.logEvent("Onelink_AutoLogin_Failed", mapOf("failure_reason" to autoLoginReason))
        loginFailureReported = false
    }

    /**
     * Gates run from the cheapest up: switch, attempts, consent, readiness, and then a live
     * foreground activity that is not OneLinkActivity.
     */
    @JvmStatic fun tryAutoLogin() {
        if (!oneLinkEnabled || pendingAttempts <= 0 ||
            GdprManager.consentState != ConsentState.ACCEPTED || !application.ready
        ) return
        val activity = currentActivity?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed || activity is OneLinkActivity) return
        // On main, it waits until a primary navigation fragment exists and, for a GuideFragment,
        // until that fragment needs a refresh.
        if (activity is MainActivity) {
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as? NavHostFragment
                ?: return
            val primary = navHost.childFragmentManager.primaryNavigationFragment
            if (primary == null || primary is GuideFragment && !primary.needsRefresh) return
        }
        val pendingRequest = DeepLinkParser3.pendingRequest
        if (autoLoginInProgress) return
        // Another action holding the parser engine blocks this attempt; the check runs under its
        // monitor.
        val handlerFree = synchronized(DeepLinkParser2) { DeepLinkParser2.engine == null }
        if (!handlerFree) return
        // This login result drops the pending link without starting an attempt.
        if (actionQueue.loginResult.value == AccountStateC.instance) {
            DeepLinkParser3.clearPending()
            return
        }
        val loginState = AccountManager.loginStatus
        // A login already running elsewhere blocks the attempt; it can be retried later.
        if (loginState.value == LoginState.Logging) return
        // Already logged in: the link is delivered, logged and toasted as a failure, then cleared.
        // Only a valid BoostTab target still navigates.
        if (loginState.value == LoginState.Login) {
            if (pendingRequest != null) {
                val source = synchronized(DeepLinkParser3.lock) { DeepLinkParser3.pendingLink }
                OneLinkRouter.dispatchDelivery(source)
                val params = mapOf("failure_reason" to "already_logged_in").toMutableMap()
                FirebaseCrashlytics.getInstance().log("event: Onelink_AutoLogin_Failed $params")
                StringResources.showToast(
                    currentActivity?.get() ?: application,
                    R.string.one_link_already_logged_in,
                )
            }
            DeepLinkParser3.clearPending()
            if (pendingRequest == null || shouldSkipBoost(pendingRequest)) {
                pendingBoost = null
                return
            }
            val target = pendingRequest.destination
            if (target != DeepLinkTarget.BoostTab || shouldSkipBoost(pendingRequest)) {
                pendingBoost = null
                return
            }
            pendingBoost = null
            val mainActivity = currentActivity?.get() as? MainActivity
            // It is routed inside MainActivity when possible; otherwise a new main task opens on
            // the boost route.
            if (mainActivity == null || !mainActivity.interceptDestination(target)) {
                openMainWithBoost(pendingRequest)
            }
            return
        }
        if (skipAutoLogin) return
        // Claims the parser engine. Every later exit must release it, either here when there is no
        // request or in restartLogin.
        if (!DeepLinkParser2.setNavigationEngine(LinkMode.Optimized)) return
        // Takes and clears the request and its source in one locked step, so that only one attempt
        // consumes them.
        val (request, source) = synchronized(DeepLinkParser3.lock) {
            val storedRequest = DeepLinkParser3.pendingRequest
            val storedSource = DeepLinkParser3.pendingLink
            DeepLinkParser3.lastLink = storedSource
            DeepLinkParser3.pendingRequest = null
            DeepLinkParser3.pendingLink = null
            storedRequest to storedSource
        }
        if (request != null) {
            OneLinkRouter.dispatchDelivery(source)
            DeepLinkParser3.udlCallback?.invoke(false)
        }
        if (request == null) {
            DeepLinkParser2.clearNavigationEngine(LinkMode.Optimized)
            return
        }
        // Arms the failure report and marks the attempt running before the login starts, so
        // restartLogin sees consistent state.
        loginFailureReported = true
        AutologinManager.checking = true
        autoLoginInProgress = true
        currentLink = request
        currentTab = request.destination
        suppressNavigation = request.suppressDestinationNavigation || isWorkoutActivityAlive()
        // The dialog is tied to the current activity; restartLogin dismisses it.
        showLoadingDialog(currentActivity?.get())
        actionQueue.startLogin(request.loginToken) { }
    }

    /**
     * Drops the queued boost when paths are missing, a workout is showing, the epoch is stale, or
     * the login or uid no longer match.
     */
    fun consumePendingBoost() {
        val request = pendingBoost ?: return
        if (!BoostManager.hasProgramPaths() || isWorkoutActivityAlive() || request.destinationNavigationEpoch != lastLinkId.get()) {
            pendingBoost = null
            return
        }
        if (AccountManager.loginStatus.value != LoginState.Login || AccountManager.uid != request.accountUserId) {
            pendingBoost = null
            return
        }
        val mainActivity = currentActivity?.get() as? MainActivity
        // The request is kept if main is absent or refuses it, so that a later call can retry.
        if (mainActivity != null && mainActivity.interceptDestination(request.destination)) {
            pendingBoost = null
        }
    }

    /**
     * Posts one retry while a request is pending and attempts are allowed; otherwise any scheduled
     * retry is cancelled.
     */
    @JvmStatic fun scheduleDelayedLogin() {
        if (oneLinkEnabled && pendingAttempts > 0 && DeepLinkParser3.pendingRequest != null) {
            if (refreshScheduled) return
            refreshScheduled = true
            val handler = MainThreadHelper.handler
            // Removing the callback before posting leaves at most one copy queued.
            handler.removeCallbacks(delayedLoginRunnable)
            handler.post(delayedLoginRunnable)
            return
        }
        cancelScheduledLogin()
    }
}
