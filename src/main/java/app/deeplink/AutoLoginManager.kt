/*
 * Runs an automatic login from a pending deep link and then routes the user to the screen the link
 * asked for. The lifecycle callbacks record the started activity and any open workout;
 * tryAutoLogin checks its gates, takes the pending link from DeepLinkHandler2 under its lock,
 * claims the Legacy navigation engine, shows a loading dialog and starts the login with the link's
 * token. handleAutoLogin then resets that per-attempt state, releases the engine and either starts
 * the next pending link, sends the user to sign in, or opens the main plan or WS guide, deferring
 * it while pendingCount is zero. scheduleRetry and cancelRetry post or remove one retry of the
 * attempt on the main handler.
 */
package app.deeplink

import account.AccountManager
import account.LoginState
import account.login.LoginViewModel
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.account.AccountStateC
import androidx.fragment.app.FragmentActivity as ActivityProvider
import app.achievement.ModuleEventObserver
import app.boost.BoostManager
import app.guide4.AppLogger
import app.mainthread.MainThreadHelper
import app.user.UserPrefs
import app.billing4.BillingFacade
import crash.CrashLog
import gdpr.ConsentState
import gdpr.GdprManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import layout.DispatchFunction1
import life.enerjoy.justfit.R
import life.enerjoy.justfit.app.JustFitApplication
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.guide.GuideFragment
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.module.OneLinkActivity
import text.TextFormat
import app.ui2.StringResources

object AutoLoginManager {

    /**
     * tryAutoLogin starts no new login while this is true, once the user is found not logged in.
     */
    var loginInProgress = false

    lateinit var application: JustFitApplication

    /**
     * tryAutoLogin and scheduleRetry both act only while isInitialForeground is true and
     * pendingCount is above zero.
     */
    @JvmField var isInitialForeground = false
    @JvmField var pendingCount = 0
    /**
     * Keeps at most one retryTask queued; only cancelRetry clears it, not the task running.
     */
    @JvmField var isRetryScheduled = false
    /**
     * Set when tryAutoLogin starts a login and cleared by handleAutoLogin; tryAutoLogin returns
     * early while it is set.
     */
    @JvmField var isHandlingDelivery = false
    /**
     * Set with deferredDelivery when a login succeeds while pendingCount is zero: the login flag
     * for a subscriber, this one otherwise; clearPendingLoginDelivery clears all three together.
     */
    var hasPendingDelivery = false
    var hasPendingLoginDelivery = false
    var deferredDelivery: AutoLoginRequest? = null
    /**
     * A Boost tab switch kept after a successful login until clearPendingNavigation hands it to
     * MainActivity or drops it.
     */
    var pendingNavigation: PendingHomeNavigationRequest? = null
    /**
     * currentTarget and isCurrentDeliveryDeferred snapshot the delivery in flight, so
     * handleAutoLogin decides with the values from when the login began.
     */
    var currentTarget: DeepLinkTarget? = null
    var isCurrentDeliveryDeferred = false
    /**
     * Navigation epoch: a delivery or navigation whose destinationNavigationEpoch differs from it
     * is stale. E.g. a link stored with epoch 3, then onTrainingPageOpened makes it 4, so
     * isBoostTabBlocked turns true for that link.
     */
    val sessionCounter = AtomicLong(0)
    /**
     * Held weakly so the manager keeps no stopped activity alive; set on start and cleared on stop
     * only for the same activity.
     */
    var currentActivity: WeakReference<Activity>? = null
    /** The activity in front under the name deeplink.DeepLinkPendingTracker's readers use (UpgradeAlertManager, SubscribeUtilsObject). */
    val resumedActivity get() = currentActivity
    var workoutActivity: WeakReference<WorkoutActivity>? = null
    /**
     * The activity the loading dialog was shown on, so showLoadingDialog can skip showing it twice
     * there.
     */
    var loadingActivity: WeakReference<ActivityProvider>? = null

    /** A workout is open (its activity neither finishing nor destroyed): links then leave navigation alone. */
    fun isWorkoutActivityAlive() = workoutActivity?.get()?.let { !it.isFinishing && !it.isDestroyed } == true
    var loadingDialog: AutoLoginLoadingFragment? = null
    /**
     * Armed when an attempt starts; reportFailure logs only while armed and disarms, so one
     * attempt logs its two failure events at most once.
     */
    var isOneLinkFailureReported = false

    /** A login result belongs to this flow's auto login while a delivery is being handled (ModuleEventObserver kind 2). */
    val isOneLinkLogin: Boolean get() = isHandlingDelivery

    /** A login settled that was not this flow's: the launch goes on with the pending link, as after a result. */
    fun continueLaunch() {
        tryAutoLogin()
        scheduleRetry()
    }

    /**
     * Runs one attempt and then re-checks whether a retry must stay queued.
     */
    val sessionTask = Runnable {
        tryAutoLogin()
        scheduleRetry()
    }

    /**
     * A separate Runnable so cancelRetry and scheduleRetry can remove it from the handler by
     * identity.
     */
    val retryTask = Runnable {
        sessionTask.run()
    }

    val lifecycleTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        // Going from A to B, B starts before A stops, so B is recorded here and A's stop below no
        // longer matches and leaves it.
        override fun onActivityStarted(activity: Activity) {
            currentActivity = WeakReference(activity)
            // A loading dialog still showing is moved onto the newly started activity.
            if (loadingDialog != null && loadingDialog!!.isShowingLoading()) {
                showLoadingDialog(activity)
            }
            val workout = activity as? WorkoutActivity
            if (workout != null) {
                workoutActivity = WeakReference(workout)
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            // Compared by identity, so the stop of an activity that is no longer recorded clears
            // nothing.
            if (activity === currentActivity?.get()) currentActivity = null
            val workout = activity as? WorkoutActivity
            if (workout != null && workoutActivity?.get() === workout) workoutActivity = null
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    val loginViewModel = LoginViewModel()

    /** The application's set-up observes loginViewModel's result with it: a settled result ends the attempt. */
    val pendingObserver = ModuleEventObserver(2)

    /** Registered by the application: counts the resumed activities (pendingCount) and runs the attempts. */
    val activityCallbacks = ActivityLifecycleTracker(0)

    /** DeepLinkHandler2 tells a link pending (true) or dropped (false); the attempt runs on the main thread. */
    fun onPendingRequestStateChanged(pending: Boolean) {
        MainThreadHelper.mainHandler.post(DeferredAction(0, pending))
    }

    /**
     * Set by tryAutoLogin when a login starts, read and cleared by handleAutoLogin.
     */
    var currentDelivery: AutoLoginRequest? = null

    fun handleAutoLogin(loginResult: Boolean) {
        // Captured before the fields are reset below, which the rest of this method needs.
        val pendingDelivery = currentDelivery
        val activeTarget = currentTarget
        val deferredNavigation = isCurrentDeliveryDeferred

        val pendingDeepLink: AutoLoginRequest? = synchronized(DeepLinkHandler2.lock) {
            DeepLinkHandler2.pendingDeepLink
        }
        // A duplicate pending link is dropped, any other one is handled right after this result
        val isDuplicate = pendingDeepLink != null && DeepLinkHandler2.isDuplicateDelivery()
        val pending = pendingDeepLink != null && !isDuplicate
        if (isDuplicate) {
            DeepLinkHandler2.clearPending()
        }

        // Per-attempt state is reset first, so whatever path follows, tryAutoLogin can start
        // again.
        currentDelivery = null
        currentTarget = null
        isCurrentDeliveryDeferred = false
        isHandlingDelivery = false

        // Undoes the checking flag tryAutoLogin set on AutologinManager when it began.
        AutologinManager.checking = false

        loadingDialog?.let {
            it.isLoading.value = false
            it.dismissWithTimeout()
        }
        loadingDialog = null
        loadingActivity = null

        synchronized(DeepLinkHandler2.lock) {
            DeepLinkHandler2.lastDelivery = null
        }

        // Releases the engine tryAutoLogin claimed; tryAutoLogin returns early while any engine is
        // set.
        DeepLinkParser2.clearNavigationEngine(LinkMode.Legacy)

        // Another link is waiting: it is tried now and this result's navigation is skipped.
        if (pending) {
            tryAutoLogin()
            scheduleRetry()
            return
        }

        // Failure: toast, then, unless navigation was deferred or a workout is open, the user is
        // sent to sign in. A MainActivity already on a login destination is left as is; otherwise
        // the nav controller goes to loginGraph, and if that throws or there is no controller,
        // MainActivity is started with KEY_FORCE_SIGN_IN.
        if (!loginResult) {
            clearPendingLoginDelivery()
            val context = currentActivity?.get() ?: application
            StringResources.showToast(context, R.string.deeplink_login_failed)
            if (!deferredNavigation && !isWorkoutActivityVisible()) {
                val activity = currentActivity?.get()
                var isOnLogin = false
                if (activity is MainActivity) {
                    val fragment =
                        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as? NavHostFragment)
                            ?.navController
                    val currentDest = fragment?.currentDestination?.id
                    isOnLogin = isLoginFragmentId(currentDest)
                }
                if (!isOnLogin) {
                    if (activity is MainActivity) {
                        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as? NavHostFragment)
                            ?.navController
                        val navigated = if (nav != null) {
                            val currentDest = nav.currentDestination?.id
                            if (isLoginFragmentId(currentDest)) true else {
                                runCatching { nav.navigate(R.id.loginGraph) }.isSuccess
                            }
                        } else false
                        if (navigated) return
                    }
                    val target = activity ?: application
                    val intent = Intent(target, MainActivity::class.java)
                    // NEW_TASK lets the start work when target is the application context;
                    // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity to the front.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    intent.putExtra("KEY_FORCE_SIGN_IN", true)
                    target.startActivity(intent)
                }
            }
            return
        }

        val context = currentActivity?.get() ?: application
        StringResources.showToast(context, R.string.deeplink_login_success)

        // Success with no delivery, a deferred one or a skipped one clears all deferred state
        // without navigating.
        if (pendingDelivery == null || deferredNavigation || shouldSkipDelivery(pendingDelivery)) {
            clearPendingLoginDelivery()
            return
        }

        val isSubscribed = BillingFacade.isVip()
        // A Boost tab navigation is kept only for a subscriber whose link is not blocked, when
        // program paths exist and the user id is not blank; it stores epoch and user id so
        // clearPendingNavigation can reject it if either changed.
        pendingNavigation = if (activeTarget == DeepLinkTarget.BoostTab && isSubscribed && !isBoostTabBlocked(pendingDelivery)) {
            val epoch = pendingDelivery.destinationNavigationEpoch
            if (activeTarget != DeepLinkTarget.BoostTab || !BoostManager.hasProgramPaths()) {
                null
            } else {
                val userId = AccountManager.userIdOrAnonymousId.takeIf { it.isNotBlank() }
                if (userId == null) null else PendingHomeNavigationRequest(activeTarget, userId, epoch)
            }
        } else null
        clearPendingNavigation()

        // With a resumed activity the screen opens now; otherwise the delivery waits in
        // deferredDelivery.
        if (pendingCount > 0) {
            if (isSubscribed) {
                openWsGuide(pendingDelivery)
            } else {
                openMainPlan(pendingDelivery)
            }
        } else {
            if (isSubscribed) {
                hasPendingLoginDelivery = true
                deferredDelivery = pendingDelivery
            } else {
                hasPendingDelivery = true
                deferredDelivery = pendingDelivery
            }
        }
    }

    /** The training page opens over the main screen: a navigation queued before it is dropped (as a tab switch does). */
    fun onTrainingPageOpened() {
        // Moving the epoch on makes every delivery and navigation stored with the old value stale.
        sessionCounter.incrementAndGet()
        pendingNavigation = null
    }

    fun clearPendingLoginDelivery() {
        hasPendingDelivery = false
        hasPendingLoginDelivery = false
        deferredDelivery = null
        pendingNavigation = null
    }

    /**
     * Returns false for a null id, as when there is no current destination.
     */
    fun isLoginFragmentId(fragmentId: Int?): Boolean {
        return fragmentId == R.id.loginFragment
                || fragmentId == R.id.OnlyLoginFragment
                || fragmentId == R.id.nav_login
    }

    fun isWorkoutActivityVisible(): Boolean {
        val activity = workoutActivity?.get()
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Skipped deliveries clear deferred state. A Boost tab link adds the Workout tab extras only
     * while isBoostTabBlocked is false, that is program paths exist and its epoch still matches.
     */
    fun openMainPlan(delivery: AutoLoginRequest) {
        if (shouldSkipDelivery(delivery)) {
            clearPendingLoginDelivery()
            return
        }
        // The guide's welcome, guide and subscribe steps are marked finished because the task is
        // cleared and MainActivity starts over with a forced screen.
        UserPrefs.markGuideWelcomeFinish()
        UserPrefs.markGuideFinish()
        UserPrefs.markPeriodDurationSet()
        val context = currentActivity?.get() ?: application
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.putExtra("KEY_FORCE_MAIN_PLAN", true)
        if (delivery.destination == DeepLinkTarget.BoostTab && !isBoostTabBlocked(delivery)) {
            intent.putExtra("KEY_NAVIGATE_TAB", "Workout")
            intent.putExtra("KEY_ONE_LINK_NAVIGATION", true)
        }
        context.startActivity(intent)
    }

    /**
     * Same task reset as openMainPlan, but forces the WS guide and never adds tab extras.
     */
    fun openWsGuide(delivery: AutoLoginRequest) {
        if (shouldSkipDelivery(delivery)) {
            clearPendingLoginDelivery()
            return
        }
        UserPrefs.markGuideWelcomeFinish()
        UserPrefs.markGuideFinish()
        UserPrefs.markPeriodDurationSet()
        val context = currentActivity?.get() ?: application
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.putExtra("KEY_FORCE_WS_GUIDE", true)
        context.startActivity(intent)
    }

    /**
     * True for a null or skipped delivery, or a Boost tab one with no program paths or a stale
     * epoch. E.g. epoch 2 with counter 2 and paths present gives false; counter 3 gives true.
     * Other destinations are blocked only by shouldSkipDelivery.
     */
    fun isBoostTabBlocked(delivery: AutoLoginRequest?): Boolean {
        return shouldSkipDelivery(delivery)
                || (delivery?.destination == DeepLinkTarget.BoostTab &&
                ((!BoostManager.hasProgramPaths() || delivery.destinationNavigationEpoch != sessionCounter.get())))
    }

    /**
     * A null delivery, one that suppresses navigation, or any open workout means no navigation.
     */
    fun shouldSkipDelivery(delivery: AutoLoginRequest?): Boolean {
        return delivery == null
                || delivery.suppressDestinationNavigation
                || isWorkoutActivityVisible()
    }

    /**
     * Works only on a live FragmentActivity. If the dialog already shows on this activity nothing
     * happens; otherwise the old one is dismissed, errors ignored, and a new one shown. If show
     * throws, both fields are cleared so a later call can try again.
     */
    fun showLoadingDialog(activity: Activity?) {
        val activityProvider = activity as? ActivityProvider
        if (activityProvider == null || activityProvider.isFinishing || activityProvider.isDestroyed) return

        val currentLoading = loadingActivity?.get()
        val dialog = loadingDialog
        if (currentLoading === activityProvider && dialog != null && dialog.isShowingLoading()) return

        runCatching { dialog?.dismissWithTimeout() }
        loadingDialog = null
        loadingActivity = null

        val newDialog = AutoLoginLoadingFragment()
        loadingDialog = newDialog
        loadingActivity = WeakReference(activityProvider)

        if (!runCatching {
                newDialog.show(
                    activityProvider.supportFragmentManager,
                    "AutoLoginLoadingDialog"
                )
            }.isSuccess) {
            loadingDialog = null
            loadingActivity = null
        }
    }

    /**
     * Drops the navigation when program paths are gone, a workout is open, the epoch moved, or the
     * user is logged out or changed. With no current activity, or one that is not a MainActivity
     * or does not intercept it, it is kept for a later call.
     */
    fun clearPendingNavigation() {
        val navigation = pendingNavigation ?: return
        if (!BoostManager.hasProgramPaths()) {
            pendingNavigation = null
            return
        }
        if (isWorkoutActivityVisible() || navigation.destinationNavigationEpoch != sessionCounter.get()) {
            pendingNavigation = null
            return
        }
        if (AccountManager.loginStatus.value != LoginState.Login
            || AccountManager.userIdOrAnonymousId != navigation.accountUserId
        ) {
            pendingNavigation = null
            return
        }
        val activity = currentActivity?.get() ?: return
        if (activity is MainActivity && activity.interceptDestination(navigation.destination)) {
            pendingNavigation = null
        }
    }

    /**
     * Queues retryTask only while the gates hold and a link is pending; otherwise any queued retry
     * is removed.
     */
    @JvmStatic fun scheduleRetry() {
        if (isInitialForeground && pendingCount > 0) {
            val hasPending = synchronized(DeepLinkHandler2.lock) { DeepLinkHandler2.pendingDeepLink } != null
            if (hasPending) {
                if (isRetryScheduled) return
                isRetryScheduled = true
                val handler = MainThreadHelper.mainHandler
                // Removed before posting so the handler never holds two copies.
                handler.removeCallbacks(retryTask)
                handler.post(retryTask)
                return
            }
        }
        cancelRetry()
    }

    @JvmStatic fun cancelRetry() {
        if (!isRetryScheduled) return
        isRetryScheduled = false
        MainThreadHelper.mainHandler.removeCallbacks(retryTask)
    }

    fun reportFailure(failureReasons: String, failureReason: String) {
        // Logs only once per armed attempt; see isOneLinkFailureReported.
        if (!isOneLinkFailureReported) return
        AppLogger.logEvent("Login_Onelink_Failed", mapOf("failure_reasons" to failureReasons))
        AppLogger.logEvent("Onelink_AutoLogin_Failed", mapOf("failure_reason" to failureReason))
        isOneLinkFailureReported = false
    }

    @JvmStatic fun tryAutoLogin() {
        // Gates in order: foreground and a resumed activity, accepted consent and a ready
        // application, then a live started activity that is not OneLinkActivity.
        if (!(isInitialForeground && pendingCount > 0)) return

        val consentState = GdprManager.consentState
        if (consentState != ConsentState.ACCEPTED || !application.ready) return

        val activity = currentActivity?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed || activity is OneLinkActivity) return

        // On MainActivity the attempt waits for a nav host with a primary fragment; a
        // GuideFragment holds it back unless needsRefresh is set.
        if (activity is MainActivity) {
            val fragment =
                (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as? NavHostFragment)
                    ?: return
            val primaryFragment = fragment.childFragmentManager.primaryNavigationFragment
            val isGuide = primaryFragment is GuideFragment
            if (primaryFragment == null || (isGuide && !(primaryFragment as GuideFragment).needsRefresh)) {
                return
            }
        }

        val pendingDeepLink: AutoLoginRequest? = synchronized(DeepLinkHandler2.lock) {
            DeepLinkHandler2.pendingDeepLink
        }
        if (isHandlingDelivery) return

        // A set engine means another navigation owns the parser, so this attempt waits.
        val noEngine = synchronized(DeepLinkParser2) { DeepLinkParser2.engine == null }
        if (!noEngine) return

        // When the login result equals AccountStateC.instance, the pending link is dropped without
        // a login.
        if (loginViewModel.loginResult.value == AccountStateC.instance) {
            DeepLinkHandler2.clearPending()
            return
        }

        val loginStatus = AccountManager.loginStatus.value
        // Already logged in: the payload is dispatched, logged and toasted, and the pending link
        // cleared. Only an unblocked Boost tab link navigates, through MainActivity's
        // interceptDestination or else openMainPlan.
        if (loginStatus == LoginState.Login) {
            if (pendingDeepLink != null) {
                val pendingDelivery = synchronized(DeepLinkHandler2.lock) { DeepLinkHandler2.pendingDelivery }
                OneLinkRouter.dispatchDelivery(pendingDelivery)
                val params = mapOf("failure_reason" to "already_logged_in")
                val message = TextFormat.format(
                    "Onelink_AutoLogin_Failed",
                    params.toMutableMap(),
                    "event: ",
                    "Onelink_AutoLogin_Failed",
                    "message"
                )
                CrashLog.getInstance().core.log(message)
                StringResources.showToast(currentActivity?.get() ?: application, R.string.deeplink_already_logged_in)
            }
            DeepLinkHandler2.clearPending()

            if (pendingDeepLink == null || isBoostTabBlocked(pendingDeepLink)) {
                pendingNavigation = null
                return
            }

            val destination = pendingDeepLink.destination
            if (destination == DeepLinkTarget.BoostTab) {
                pendingNavigation = null
                val mainActivity = currentActivity?.get() as? MainActivity
                if (mainActivity != null && mainActivity.interceptDestination(destination)) {
                    return
                }
                openMainPlan(pendingDeepLink)
                return
            }

            pendingNavigation = null
            return
        }

        if (loginInProgress) return

        val engine = LinkMode.Legacy
        // Claims the Legacy engine; the attempt stops if the claim is refused.
        if (!DeepLinkParser2.setNavigationEngine(engine)) return

        // Both pending fields are taken and lastDelivery recorded in one locked block, so other
        // threads never see a half-taken link; handleAutoLogin clears lastDelivery.
        val (delivery, deliveryPayload) = synchronized(DeepLinkHandler2.lock) {
            val first = DeepLinkHandler2.pendingDeepLink
            val second = DeepLinkHandler2.pendingDelivery
            DeepLinkHandler2.lastDelivery = second
            DeepLinkHandler2.pendingDeepLink = null
            DeepLinkHandler2.pendingDelivery = null
            first to second
        }

        if (delivery != null) {
            OneLinkRouter.dispatchDelivery(deliveryPayload)
            DeepLinkHandler2.resultCallback?.invoke(false)
        }

        // Nothing was pending after all, so the engine just claimed is released.
        if (delivery == null) {
            DeepLinkParser2.clearNavigationEngine(engine)
            return
        }

        isOneLinkFailureReported = true
        AutologinManager.checking = true
        isHandlingDelivery = true
        currentDelivery = delivery
        currentTarget = delivery.destination
        // Deferral is fixed now, so a workout opened during the login doesn't change how
        // handleAutoLogin routes it.
        isCurrentDeliveryDeferred = delivery.suppressDestinationNavigation || isWorkoutActivityVisible()
        // The dialog is shown before the login starts; the lifecycle callbacks move it if the
        // activity changes.
        showLoadingDialog(currentActivity?.get())
        loginViewModel.startLogin(
            delivery.loginToken,
            DispatchFunction1(23),
        )
    }
}
