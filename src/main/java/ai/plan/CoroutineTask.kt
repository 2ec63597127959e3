/*
 * Runs one of twenty-nine numbered suspend bodies, or a fallback, chosen by a fixed index, and
 * casts the single captured state to the type that branch expects. A state of the wrong type fails
 * with a ClassCastException. Instances are either launched as coroutine blocks through the
 * scope-taking invoke, which passes a null value, or called directly with a value. Only branch 20
 * reads label, and only branches 26 and 27 read the value. Branch 0 returns the plan request's
 * result and every other branch returns Unit.
 */
package ai.plan

import account.UserAccount
import app.lanvafen.sync.ActionSyncManager
import account.login.MultiActionFunction
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.repeatOnLifecycle
import account.AccountManager
import banner.BannerLoader
import app.billing3.BillingManager as Billing
import cache.CacheCleaner
import com.android.billingclient.api.Purchase
import app.form2.ComposeUtils
import entity.EntityState
import app.guide.guideApp
import network.ExceptionResult as HttpError
import network.ServerErrorResult as HttpFailure
import network.SuccessResult as HttpSuccess
import image.ImageLoader
import app.account2.CodecUtils as JsonUtils
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withTimeout
import life.enerjoy.core.http.HttpResult
import life.enerjoy.justfit.app.JustFitApplication
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.lanvafen.bridelix.BrideLixDoneFragment
import animation.ProfileLoader
import app.animation4.LottieViewHolder
import app.lambdas2.MyPlanStartFuturePlanFragment
import myplan.PlanScreen
import app.lambdas2.PlanTabFragment
import onboarding.GuideRepository
import org.json.JSONObject
import page.ReaderPage
import app.ui.effects.WebSalesPage
import planstate.PlanEvents
import planstate.PlanStatus
import app.user.UserPrefs
import app.main.ui.PremiumState
import app.avatar.AvatarViewModel
import app.avatar.ProfileTabFragment
import purchase.PurchasesFailed
import purchase.PurchasesLoaded
import store.FinishNotifier
import sync.SyncCache
import androidx.compose.foundation.lazy.LazyListState
import timer.CountdownTimer
import app.plan.ui.PlanPauseDialog
import app.plan.ui.PlanViewModel
import app.upgrade.UpgradeAlertManager
import app.upgrade.UpgradeConfigApi
import sync.UserInfoSync
import vip.VipStatus
import vip.VipWorkoutRepository
import app.workout3.PlayTask
import workout.WorkoutRepository

/**
 * Runs one of several suspend bodies, chosen by [taskIndex], on the captured [state].
 * For tasks 26 and 27 the invoke value is the selected index.
 */
internal class CoroutineTask(
    private val taskIndex: Int,
    private val label: Int,
    private val state: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launched form (MultiCaseLambda kind 3: scroll the list back to its top, task 16); the continuation slot is unused. */
    constructor(listState: LazyListState, completion: kotlin.coroutines.Continuation<*>?, taskIndex: Int) : this(taskIndex, 0, listState)

    /** The same launched form with any captured state (the application's start: `AppStartupJob(this, null, 13)`). */
    constructor(state: Any?, completion: kotlin.coroutines.Continuation<*>?, taskIndex: Int) : this(taskIndex, 0, state)

    /** Run as a launched block: the task with no invoke value. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The scope is ignored. Because the value is null, launching task 26 or 27 this way would
        // throw at their cast to Number.
        invoke(null as Any?)
    }

    /**
     * The opt-in is needed by mapLatest in branch 24.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(value: Any?): Any? {
        // Any index outside 0 to 28 falls to the else branch, which treats the state as a
        // ReaderPage.
        return when (taskIndex) {
            0 -> AiPlanService.requestAiPlan(state as LinkedHashMap<String, Any?>)
            1 -> {
                (state as suspend () -> Unit).invoke()
                Unit
            }
            2 -> {
                val callback = state as MultiActionFunction
                // queryPurchases yields a pair that is destructured into the billing result and
                // the purchase list.
                val (billingResult, purchases) = Billing.billingDataSource.queryPurchases()
                val responseCode = billingResult.responseCode
                // Response code 0 is the billing library's OK code. Any other code is reported as
                // a failure, carrying the code and the debug message.
                if (responseCode == 0) {
                    // Only purchases that are neither pending nor unacknowledged are reported.
                    val acknowledged = purchases.filter {
                        it.purchaseState != Purchase.PurchaseState.PENDING && it.isAcknowledged
                    }
                    callback.invoke(PurchasesLoaded(acknowledged))
                } else {
                    callback.invoke(PurchasesFailed(responseCode, billingResult.debugMessage))
                }
                Unit
            }
            3 -> {
                Billing.billingDataSource.loadCatalog(state as List<String>)
                Unit
            }
            // Suspends until the captured job completes.
            4 -> (state as Job).join()
            5 -> {
                val fragment = state as BrideLixDoneFragment
                val activity = fragment.activity as? WorkoutActivity
                // When the host is a WorkoutActivity and launchIfEligible returns true, the branch
                // ends there. Otherwise the finish notification and activity finish below run.
                if (activity != null && activity.launchIfEligible(true, 0.0, true)) {
                    Unit
                } else {
                    // The repository is chosen by VIP status: VipWorkoutRepository when isVip is
                    // true, WorkoutRepository otherwise. Its workoutFinished is cast to
                    // FinishNotifier before the workout id is passed on.
                    val latch = when (PremiumState.isVip()) {
                        true -> VipWorkoutRepository.shared
                        false -> WorkoutRepository.shared
                    }.workoutFinished as FinishNotifier
                    latch.notifyFinish(fragment.viewModel.workoutId)
                    // requireActivity throws if the fragment is no longer attached.
                    fragment.requireActivity().finish()
                    Unit
                }
            }
            6 -> {
                val callback = state as (Any) -> Unit
                try {
                    // Caps the sync at 30 seconds. Past that, TimeoutCancellationException is
                    // thrown and lands in the catch below.
                    withTimeout(30_000L) {
                        UserInfoSync.sync(callback)
                    }
                } catch (e: Exception) {
                    // TimeoutCancellationException is a subclass of CancellationException, so both
                    // checks are needed. A timeout falls through to the fallback, while any other
                    // cancellation is rethrown so that a cancelled caller stays cancelled.
                    if (e is CancellationException && e !is TimeoutCancellationException) throw e
                    // On a timeout or an ordinary error, the pending modules are dropped and the
                    // callback still receives UserPrefs. For example, a sync hanging past 30
                    // seconds ends with callback(UserPrefs).
                    UserInfoSync.pendingModules.clear()
                    callback(UserPrefs)
                }
                Unit
            }
            7 -> {
                (state as BannerLoader).load()
                Unit
            }
            8 -> {
                val cleaner = state as CacheCleaner
                // Waits 400 ms before cleaning. If the coroutine is cancelled during the delay,
                // clean is never called.
                delay(400L)
                cleaner.clean()
                Unit
            }
            9 -> {
                val fragment = state as ProfileTabFragment
                // repeatOnLifecycle reruns onVisible each time the view reaches STARTED, cancels
                // it when the view drops below STARTED, and returns only once the lifecycle is
                // destroyed.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    fragment.onVisible()
                }
                Unit
            }
            10 -> {
                val viewModel = state as AvatarViewModel
                // A null username is emitted as an empty string.
                viewModel._avatarUrl.emit(UserAccount.username ?: "")
                Unit
            }
            11 -> {
                val callback = state as () -> Unit
                // Fails if the guide app has not been initialised yet.
                guideApp
                // The callback runs only after preload returns.
                GuideRepository.preload(20)
                callback()
                Unit
            }
            12 -> {
                val api = state as UpgradeConfigApi
                try {
                    // An empty session token triggers ensureSession. If that fails, the flag is
                    // cleared and the branch returns without fetching.
                    if (AccountManager.effectiveSessionToken.isEmpty()) {
                        if (!AccountManager.ensureSession()) {
                            UpgradeAlertManager.isRequesting = false
                            return Unit
                        }
                    }
                    val result: HttpResult<*> = api.fetchUpgradeConfig()
                    if (result is HttpSuccess) {
                        UpgradeAlertManager.isRequesting = false
                        // Walks data, then application, then config. A missing level at any step
                        // gives null, so nothing is applied, although isRequesting was already
                        // cleared above.
                        val config = JSONObject(result.body as Map<*, *>).optJSONObject("data")
                            ?.optJSONObject("application")
                            ?.optJSONObject("config")
                        if (config != null) {
                            val enable = config.optBoolean("enable")
                            val version = config.optJSONObject("version")
                            // An absent version object becomes an empty map.
                            val versions = if (version != null) JsonUtils.toMap(version) else emptyMap()
                            // An enabled config applies the version map. A disabled one applies an
                            // empty map instead.
                            if (enable) {
                                UpgradeAlertManager.applyVersionConfig(versions)
                            } else {
                                UpgradeAlertManager.applyVersionConfig(emptyMap<Any?, Any?>())
                            }
                        }
                    }
                    // Server failures and transport errors only clear the request flag.
                    if (result is HttpFailure) {
                        result.errorBody
                        UpgradeAlertManager.isRequesting = false
                    } else if (result is HttpError) {
                        result.cause.message
                        UpgradeAlertManager.isRequesting = false
                    }
                } catch (_: Exception) {
                    UpgradeAlertManager.isRequesting = false
                }
                Unit
            }
            13 -> {
                (state as JustFitApplication).appContainer().rightsRepository.requestUserRights()
                Unit
            }
            14 -> {
                (state as PlanPauseDialog).blurSnapshot.show()
                Unit
            }
            15 -> {
                val viewModel = state as PlanViewModel
                // Suspends while collecting and passes every emitted VIP state to the view model.
                // It ends only when the flow completes or the coroutine is cancelled.
                VipStatus.state.collect { vipState ->
                    viewModel.onVipStateChanged(vipState)
                }
            }
            16 -> {
                (state as LazyListState).scrollToItem(0, 0)
                Unit
            }
            17 -> {
                val fragment = state as PlanTabFragment
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    fragment.onVisible()
                }
                Unit
            }
            18 -> {
                val screen = state as PlanScreen
                PlanStatus.state.collect { planState ->
                    screen.onPlanStateChanged(planState)
                }
            }
            19 -> {
                val fragment = state as MyPlanStartFuturePlanFragment
                PlanEvents.events.collect { event ->
                    fragment.onPlanEvent(event)
                }
            }
            20 -> {
                (state as LottieViewHolder).lottieView.repeatCount = label
                Unit
            }
            21 -> {
                val timer = state as CountdownTimer
                // After 5 seconds, the running job is cancelled and cleared only if the live data
                // has no active observers. For example, a screen that leaves and returns within
                // those 5 seconds keeps its job.
                delay(5_000L)
                if (!(timer.liveData as LiveData<*>).hasActiveObservers()) {
                    timer.runningJob?.cancel(null)
                    timer.runningJob = null
                }
                Unit
            }
            22 -> {
                (state as Flow<*>).collect()
                Unit
            }
            23 -> {
                // The state is the sync's callback, as in kind 6 (it is invoked with UserPrefs below); the manager is the object.
                val manager = state as (Any) -> Unit
                try {
                    // Any exception from the sync clears the cached entries and hands UserPrefs to
                    // the callback.
                    withTimeout(Long.MAX_VALUE) {
                        ActionSyncManager.sync(manager)
                    }
                } catch (_: Exception) {
                    SyncCache.entries.clear()
                    manager.invoke(UserPrefs)
                }
                Unit
            }
            24 -> {
                val loader = state as ImageLoader
                // snapshotFlow emits whenever the request read here changes. mapLatest cancels an
                // unfinished execute when a newer request arrives. For example, if request A is
                // followed by B before A finishes, only B's result reaches updateState.
                snapshotFlow { loader.request }
                    .mapLatest { loader.execute(it) }
                    .collect { loader.updateState(it) }
                Unit
            }
            25 -> {
                ProfileLoader.load(state as ProfileLoader)
                Unit
            }
            26 -> {
                // The value must be a Number; for example, 3.0 becomes index 3.
                val index = (value as Number).toInt()
                // An index pager (ai/plan/IndexPager.kt), not the workout's PlayTask, which holds none of these.
                val task = state as IndexPager
                // The index is stored at once, but showIndex is posted to the dispatcher and runs
                // later. So onIndexChanged, if set, is invoked before the posted display happens.
                task.currentIndex = index
                val controller = task.controller
                controller.dispatcher.post { task.showIndex(index) }
                controller.onIndexChanged?.invoke()
                Unit
            }
            27 -> {
                val index = (value as Number).toInt()
                val viewState = state as EntityState
                (viewState.liveData as MutableLiveData<Int>).value = index
                viewState.currentIndex = index
                Unit
            }
            28 -> {
                var pressCount = 0
                var hoverCount = 0
                var focusCount = 0
                val page = state as WebSalesPage
                // Collection runs until the interaction flow ends or the coroutine is cancelled.
                page.interactionSource.interactions.collect { interaction ->
                    page.updateInteractionCounts(interaction, pressCount, hoverCount, focusCount)
                }
            }
            else -> {
                // Fallback for every index that no numbered branch matches.
                ComposeUtils.resolve(state as ReaderPage, null)
                Unit
            }
        }
    }
}
