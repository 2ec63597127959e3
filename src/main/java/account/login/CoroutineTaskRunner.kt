/*
 * Packs many small suspending jobs into one function object. Each constructor fixes a task id and
 * stores up to three arguments in payload, input and callback, and invoke branches on that id,
 * casting the fields back to the types that task expects. The receiver given to invoke is whatever
 * the launching builder supplies, such as a CoroutineScope, ProducerScope, ProduceStateScope or
 * FlowCollector, so each task must be started by the builder matching its cast. Some tasks start
 * further instances: task 24 runs task 23 beside the sync tasks, and task 26 starts one task 25
 * per distinct product.
 */
package account.login

import M0.*
import D4.f
import E0.a
import M0.a
import I0.G_2
import I0.J_2
import I0.b
import h7.a
import h7.f
import Ie.M_2
import Ie.Q_2
import Ie.S
import s0.j
import M0.R0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ProduceStateScope
import M0.y0_2
import M2.A_2
import M2.K_2
import M2.V_2
import V2.B_2
import account.AccountManager as AccountRepository
import account.LoginState as TokenState
import android.net.Uri
import android.view.InputEvent
import animation.AnimateTask
import attributes.UserAttributeFetcher
import app.background.ScopedFlowCollector
import app.billing3.BillingManager
import app.coroutine.SuspendBlock
import com.android.billingclient.api.Purchase
import com.welletix.ids.IDs
import app.config.remote.ConfigApi as DownloadService
import app.config.remote.RemoteConfigDownload as FileDownloader
import app.account.AdditionalWorkFailed as AccountErrorEvent
import app.account.AdditionalWorkCancelled as LoginFailedEvent
import goal.PartType
import deviceid.DeviceIdProvider as AdIdReporter
import loginresult.SelectorRootLambda as LoginResult
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.H_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.MutatePriority
import app.ui.effects.W_2
import life.enerjoy.justfit.lanvafen.appserver.body.WebSalesBody
import model.Plan
import network.ApiSuccess
import network.data
import okhttp3.ResponseBody
import onboarding.AgeOption
import profile.BodyType as BodyTypeOption
import profile.TrainingLevel as FitnessLevelOption
import app.workout.BodyPart as FocusAreaOption
import profile.ActivityLevel as GoalOption
import profile.GoalType as GoalTypeOption
import org.json.JSONObject
import plan.PlanUiState
import plan.PlanViewModel
import purchase.VerificationCallback
import repository.PlanRepository
import retrofit2.Response
import app.util.FileUtils as FileHelper
import sync.SyncStepResult
import sync.SyncTask
import sync.UserSyncManager
import sync.WebOrderSyncTask
import guide.GuideApp as GuideTracker
import verification.PurchaseVerifier
import verification.VerifiedTokensLoader
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.PagerState

/**
 * Runs one of several suspending tasks; [taskId] selects the task and
 * [payload], [input] and [callback] carry its arguments.
 */
class CoroutineTaskRunner private constructor(
    val taskId: Int,
    val payload: Any?,
    val input: Any?,
    val callback: Any?
) : suspend (Any?) -> Any? {

    /**
     * Id 29 has no branch of its own in invoke, so it reaches the else branch and runs
     * runWhenStateAtLeast with the lifecycle in input and the block in callback.
     */
    constructor(lifecycle: androidx.lifecycle.Lifecycle, block: suspend CoroutineScope.() -> Any?) : this(29, null, lifecycle, block)

    /**
     * The state object goes into payload, and invoke passes its b, d and c members to runExclusive
     * as the in-progress flag, the mutex and the owner.
     */
    constructor(state: S, priority: MutatePriority, block: suspend (Nothing) -> Any?) : this(6, state, priority, block)

    /**
     * Same layout as the task 6 form, but for a different state type, so invoke needs a second
     * branch with its own cast.
     */
    constructor(state: J0.X_2, priority: MutatePriority, block: suspend (Nothing) -> Any?) : this(7, state, priority, block)

    /**
     * The store goes into input and the transform into callback; updateStoreData sends the
     * transform inside its message.
     */
    constructor(store: A_2, transform: suspend (Nothing) -> Any?) : this(14, null, store, transform)

    /**
     * The product id goes into payload, the offer id into input and the activity into callback,
     * the order launchPurchaseFlow reads them in.
     */
    constructor(activity: android.app.Activity, productId: String, offerId: String) : this(8, productId, offerId, activity)

    /**
     * The target path goes into payload and the downloader into callback; input stays null.
     */
    constructor(downloader: FileDownloader, targetPath: String) : this(28, targetPath, null, downloader)

    /**
     * The deferred goes into input and the block into callback; completeDeferred settles the
     * deferred with the outcome of the block.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?) :
        this(10, null, deferred, block)

    /**
     * The task id comes last here and in the generic forms below, and any field not given stays
     * null. For example, CoroutineTaskRunner(manager, 23) puts the manager in callback, the only
     * field fetchUserAttributes reads.
     */
    constructor(callback: Any?, taskId: Int) : this(taskId, null, null, callback)

    /**
     * Fills input and callback and leaves payload null.
     */
    constructor(input: Any?, callback: Any?, taskId: Int) : this(taskId, null, input, callback)

    /**
     * Fills all three fields in the order payload, input, callback.
     */
    constructor(payload: Any?, input: Any?, callback: Any?, taskId: Int) : this(taskId, payload, input, callback)

    /** The four-argument form with the launch's completion before the task id, not kept (PlanSettingsCoroutine body 0, task 16). */
    constructor(payload: Any?, input: Any?, callback: Any?, completion: kotlin.coroutines.Continuation<*>?, taskId: Int) :
        this(taskId, payload, input, callback)

    /**
     * A String second argument picks this form over the generic four-argument one, which swaps the
     * slots: the first argument goes into input and the product id into payload.
     * checkPurchaseProducts relies on this to hand task 25 the token map in input.
     */
    constructor(input: Any?, productId: String, callback: Any?, taskId: Int) : this(taskId, productId, input, callback)

    /**
     * Only the tasks that use the receiver get it; any id outside 0 to 28 falls to the else
     * branch.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (taskId) {
        0 -> verifyLoginToken()
        1 -> emitInteraction()
        2 -> emitInteractionWithHooks()
        3 -> registerSource()
        4 -> loadPlan()
        5 -> collectStateChanges(receiver)
        6 -> (payload as S).let { runExclusive(it.b, it.d, it.c) }
        7 -> (payload as J0.X_2).let { runExclusive(it.b, it.d, it.c) }
        8 -> launchPurchaseFlow()
        9 -> loadIntoRef()
        10 -> completeDeferred(receiver)
        11 -> runUntilCancelled(receiver)
        12 -> collectIntoState(receiver)
        13 -> emitStoreData(receiver)
        14 -> updateStoreData(receiver)
        15 -> watchFileChanges(receiver)
        16 -> scrollPagerToSelection()
        17 -> scrollToSelected(input as FocusAreaOption)
        18 -> scrollToSelected(input as FitnessLevelOption)
        19 -> scrollToSelected(input as GoalTypeOption)
        20 -> scrollToSelected(input as AgeOption)
        21 -> scrollToSelected(input as BodyTypeOption)
        22 -> trackGoalPageStay(receiver)
        23 -> fetchUserAttributes()
        24 -> runParallelTasks(receiver)
        25 -> checkPurchaseToken()
        26 -> checkPurchaseProducts(receiver)
        27 -> scheduleDelayedTasks(receiver)
        28 -> downloadFile()
        else -> runWhenStateAtLeast(receiver)
    }

    /**
     * Marks the token valid and saves the account before the profile load, so that load runs as
     * the new account. An ordinal of 0 starts the post-login sync, 1 and 2 log out again and post
     * different events, and any other ordinal throws.
     */
    private suspend fun verifyLoginToken(): Any {
        val loginToken = input as String
        val loginId = payload as String
        val viewModel = callback as LoginViewModel
        val events = viewModel.loginResult
        AccountRepository.setLoginStatus(TokenState.TokenValid)
        AccountRepository.saveAccount(5, loginId, loginToken, loginToken)
        val result = AccountRepository.apiConfig.loadUserProfile(false, JSONObject()) as LoginResult
        when (result.ordinal) {
            0 -> LoginViewModel.syncAfterLogin(LoginCallback(viewModel, loginToken, loginToken, 5, loginId), true)
            1 -> {
                AccountRepository.logout()
                events.postValue(AccountErrorEvent())
            }
            2 -> {
                AccountRepository.logout()
                events.postValue(LoginFailedEvent())
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Runs the optional n0 hook of payload, if it is set, before the interaction in callback is
     * emitted to the source in input.
     */
    private suspend fun emitInteraction(): Any {
        (payload as D0.g_2).n0?.invoke()
        (input as MutableInteractionSource).a(callback as Interaction)
        return Unit
    }

    /**
     * The finally block runs the p0 hook even when the emit throws or the coroutine is cancelled.
     */
    private suspend fun emitInteractionWithHooks(): Any {
        val node = input as D0.h_2
        try {
            node.o0?.invoke()
            (callback as MutableInteractionSource).a(node)
        } finally {
            node.p0?.invoke()
        }
        return Unit
    }

    private suspend fun registerSource(): Any {
        (payload as D4.c_2).a.f(input as Uri, callback as InputEvent)
        return Unit
    }

    /**
     * Publishes a state with code 10 before the fetch, then replaces it with code 12 and the
     * deduplicated plan on success, or with code 6 and no plan otherwise.
     */
    private suspend fun loadPlan(): Any {
        val planId = payload as String
        val uiState = (input as PlanViewModel).uiState
        uiState.value = PlanUiState(planId, null, 10)
        val result = (callback as PlanRepository).fetchPlan(planId, 4)
        val state = if (result is ApiSuccess) {
            val plan = result.data as Plan
            // Keep only the first child for each id.
            val children = plan.children.distinctBy { it.id }
            // The copy supplies the deduplicated children and a false flag, with null for every
            // other optional argument.
            val updated = Plan.copyWithDefaults(
                plan, null, null, null, null, null, null, false, null, null, null, null,
                children, 8386559
            )
            PlanUiState(planId, updated, 12)
        } else {
            PlanUiState(planId, null, 6)
        }
        uiState.value = state
        return Unit
    }

    /**
     * Turns the State in input into a flow and collects it with a collector that holds the
     * Animatable and the receiver scope. It returns only when that collection ends.
     */
    private suspend fun collectStateChanges(receiver: Any?): Any {
        val scope = receiver as CoroutineScope
        M0.b_2.A(G_2(input as State<Any?>, 1)).b(J_2(0, callback as Animatable<Float, AnimationVector1D>, scope))
        return Unit
    }

    /**
     * The flag is set to true before the block starts, and the finally block resets it to false on
     * return, error or cancellation. The block runs inside coroutineScope with the priority, the
     * mutex, the callback and the owner.
     */
    private suspend fun runExclusive(inProgress: MutableState<Any?>, mutex: MutatorMutex, owner: Q_2): Any {
        inProgress.value = true
        try {
            coroutineScope(W_2(input as MutatePriority, mutex, callback, owner, null))
        } finally {
            inProgress.value = false
        }
        return Unit
    }

    /**
     * Waits for billing to be ready and reports the advertising id before building the account id
     * for the billing flow.
     */
    private suspend fun launchPurchaseFlow(): Any {
        val dataSource = BillingManager.billingDataSource
        val activity = callback as android.app.Activity
        val productId = payload as String
        val offerId = input as String
        BillingManager.ensureReady()
        AdIdReporter.initCuid()
        val gaid = IDs.instance.getGAID()
        val id = gaid.first
        AdIdReporter.reportError(gaid.second, id, "gaid")
        val country = Locale.getDefault().country
        val userId = AccountRepository.uid
        // With id abc, country US and an empty uid, the account id is abc:US; with uid 42 it is
        // abc:US:42.
        val accountId = if (userId.length == 0) "$id:$country" else "$id:$country:$userId"
        dataSource.launchBillingFlow(activity, productId, offerId, accountId)
        return Unit
    }

    /**
     * Stores the value returned by the callback's a() in the field a of the object in input, where
     * the caller reads it after the task.
     */
    private suspend fun loadIntoRef(): Any {
        val ref = input as H_2
        ref.a = (callback as K4.i_2).a()
        return Unit
    }

    /**
     * runCatching catches any throwable from the block, cancellation included, and moves it into
     * the deferred. The task itself returns Unit either way, so callers see the error only by
     * awaiting the deferred.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun completeDeferred(receiver: Any?): Any {
        val scope = receiver as CoroutineScope
        val deferred = input as CompletableDeferred<Any?>
        val block = callback as suspend CoroutineScope.() -> Any?
        val result = runCatching { scope.block() }
        val error = result.exceptionOrNull()
        if (error == null) {
            // Completes with the block's value, which may itself be null.
            deferred.complete(result.getOrNull())
        } else {
            deferred.completeExceptionally(error)
        }
        return Unit
    }

    /**
     * Delegates to a of the object in input with the receiver scope and the frame clock, and
     * returns its result unchanged.
     */
    private suspend fun runUntilCancelled(receiver: Any?): Any? {
        return (input as y0_2).a(receiver as CoroutineScope, callback as MonotonicFrameClock)
    }

    /**
     * An empty context means the flow is collected in the caller's own context; any other context
     * makes the collection run inside withContext.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun collectIntoState(receiver: Any?): Any {
        val flow = callback as Flow<Any?>
        val context = input as CoroutineContext
        val scope = receiver as ProduceStateScope<Any?>
        if (context == EmptyCoroutineContext) {
            flow.collect(R0_2(scope, 0))
        } else {
            withContext(context, Kd.e_2(flow, scope, null, 6))
        }
        return Unit
    }

    /**
     * Reads the start state in the store's context, then branches on its type. One type emits its
     * value, two types throw, and K_2 returns without emitting; a start state of any other type
     * still reaches the update stream below.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun emitStoreData(receiver: Any?): Any {
        val store = callback as A_2
        val collector = receiver as FlowCollector<Any?>
        val startState = withContext(store.c.a, M2.m_2(store, null, 2)) as M2.d0_2<*>
        when (startState) {
            is M2.c_2 -> collector.emit(startState.b)
            is M2.e0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is M2.W_2 -> throw startState.b
            is K_2 -> return Unit
        }
        // The update stream is built around the start state, so collectors continue from the value
        // already emitted.
        val updates = dc.o_2(
            ScopedFlowCollector(
                dc.q_2(
                    dc.q_2(3, dc.q_2(0, M2.m_2(store, null, 0), store.h.a), M_2(2, null, 3)),
                    SuspendBlock(startState, null, 7)
                ),
                1
            ),
            M2.n_2(store, null)
        )
        // emitAll suspends until the update stream completes or the collector is cancelled.
        collector.emitAll(updates)
        return Unit
    }

    /**
     * Sends a message holding the transform, a fresh acknowledgement, the current state and the
     * caller's context, then suspends until the acknowledgement completes. Its result is the value
     * the consumer puts into the acknowledgement.
     */
    private suspend fun updateStoreData(receiver: Any?): Any? {
        val store = input as A_2
        val scope = receiver as CoroutineScope
        val ack = CompletableDeferred<Any?>()
        val currentState = store.h.a()
        val message = M2.M_2(callback, ack, currentState, scope.coroutineContext)
        val actor = store.l
        val sendResult = (actor.d as cc.e_2).e(message)
        // A closed channel throws its close cause, or a ClosedSendChannelException if there is
        // none; any other failed send throws an IllegalStateException.
        if (sendResult is cc.j_2) {
            throw sendResult.a ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (sendResult is cc.k_2) {
            throw IllegalStateException("Check failed.")
        }
        // Start the consumer only for the first pending message.
        if (((actor.e as I5.b_2).b as AtomicInteger).getAndIncrement() == 0) {
            (actor.b as CoroutineScope).launch(block = Kd.e_2(actor, null, 10))
        }
        // Waits for the consumer to complete the acknowledgement and returns that value.
        return ack.await()
    }

    /**
     * All files in one directory share one observer, keyed by the canonical path of the parent
     * directory. The observer starts watching only when its first listener is added, and the lock
     * keeps the lookup, insert and start together. A file without a parent makes the !! throw.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun watchFileChanges(receiver: Any?): Any {
        val producer = receiver as ProducerScope<Unit>
        val file = callback as File
        val listener = C4.a_2(1, file, producer)
        val parentFile = file.parentFile!!
        val path = parentFile.canonicalFile.path
        synchronized(V_2.b) {
            val observers = V_2.c
            val observer = observers.getOrPut(path) { V_2(path) } as V_2
            observer.a.add(listener)
            if (observer.a.size == 1) {
                observer.startWatching()
            }
        }
        val disposer = M2.U_2(0, path, listener)
        // Sends one value right away, so collectors get a signal before any change happens.
        producer.send(Unit)
        // Suspends until the channel closes, then runs the disposer built for this path and
        // listener.
        producer.awaitClose(Ai.a_2(disposer, 12))
        return Unit
    }

    /**
     * Skips the scroll when pagerState.a.i.a() is true; otherwise it scrolls to the position of
     * the selected goal in the list in input.
     */
    private suspend fun scrollPagerToSelection(): Any {
        val pagerState = payload as PagerState
        if (!pagerState.a.i.a()) {
            val index = (input as List<*>).indexOf((callback as State<Any?>).value as GoalOption)
            pagerState.f(index)
        }
        return Unit
    }

    /**
     * With options A, B and C, selecting B scrolls to index 1. A selection not in the list scrolls
     * to index 2, the last one, and an empty list does not scroll.
     */
    private suspend fun scrollToSelected(selected: Any?): Any {
        val listState = callback as LazyListState
        val options = payload as List<*>
        val index = options.indexOf(selected)
        if (index >= 0) {
            s0.s.j(listState, index)
        } else if (!options.isEmpty()) {
            s0.s.j(listState, options.size - 1)
        }
        return Unit
    }

    /**
     * Each delay adds to the time already waited, so the events report 3, 5, 7 and 10 seconds:
     * 3000, plus 2000, plus 2000, plus 3000 ms. The flag is set after the first wait, whether or
     * not any event is logged.
     */
    private suspend fun trackGoalPageStay(receiver: Any?): Any {
        val part = input as PartType
        val scope = receiver as CoroutineScope
        delay(3000L)
        (callback as MutableState<Any?>).value = true
        if (scope.isActive) {
            logGuideEvent("Goal1Page_Stay_Time", mapOf("Goal1Page_Stay_Time" to 3, "PartType" to part.name))
            logGuideEvent("Goal1Page_Next_Show", mapOf("PartType" to part.name))
        }
        delay(2000L)
        if (scope.isActive) {
            logGuideEvent("Goal1Page_Stay_Time", mapOf("Goal1Page_Stay_Time" to 5, "PartType" to part.name))
        }
        delay(2000L)
        if (scope.isActive) {
            logGuideEvent("Goal1Page_Stay_Time", mapOf("Goal1Page_Stay_Time" to 7, "PartType" to part.name))
        }
        delay(3000L)
        if (scope.isActive) {
            logGuideEvent("Goal1Page_Stay_Time", mapOf("Goal1Page_Stay_Time" to 10, "PartType" to part.name))
        }
        return Unit
    }

    /**
     * Forwards the event name and parameters to the guide tracker unchanged.
     */
    private fun logGuideEvent(name: String, params: Map<String, Any>) {
        GuideTracker.logEvent(name, params)
    }

    /**
     * A true fetch gives a result with no step name and an empty reason. A false fetch or any
     * thrown error gives the step name fetchUserAttr with the manager's failure reason.
     * runCatching here also catches cancellation.
     */
    private suspend fun fetchUserAttributes(): Any {
        val manager = callback as UserSyncManager
        return runCatching {
            if (UserAttributeFetcher.fetch()) {
                SyncStepResult(null, "")
            } else {
                SyncStepResult("fetchUserAttr", manager.failureReason())
            }
        }.getOrElse {
            SyncStepResult("fetchUserAttr", manager.failureReason())
        }
    }

    /**
     * The four jobs run at once in the receiver scope, and awaitAll returns their results in list
     * order. If any job fails, awaitAll throws instead of returning the list.
     */
    private suspend fun runParallelTasks(receiver: Any?): Any? {
        val manager = input as UserSyncManager
        val scope = receiver as CoroutineScope
        return listOf(
            scope.async(block = WebOrderSyncTask(manager, callback as WebSalesBody, null)),
            scope.async(block = SyncTask(manager, null, 1)),
            scope.async(block = SyncTask(manager, null, 0)),
            scope.async(block = CoroutineTaskRunner(manager, 23))
        ).awaitAll()
    }

    /**
     * A token already in the verified set for this product returns true without a call. Otherwise
     * the product id must be non-null, or the !! throws before the remote check.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun checkPurchaseToken(): Any? {
        val purchase = callback as Purchase
        val productId = payload as String?
        val tokens = (input as Map<String?, Set<String>?>)[productId]
        if (tokens != null && tokens.contains(purchase.purchaseToken)) {
            return true
        }
        return PurchaseVerifier.verify(productId!!, purchase.purchaseToken)
    }

    private suspend fun checkPurchaseProducts(receiver: Any?): Any {
        val purchase = input as Purchase
        val scope = receiver as CoroutineScope
        val verifiedTokens = LinkedHashMap<String, Set<String>>()
        // The verified tokens are loaded into the map before any check starts, so every task 25
        // sees the same filled map.
        V8.b_2.x(VerifiedTokensLoader(verifiedTokens, 0))
        val products = purchase.products
        // toSet removes duplicate products, so the products a, a and b start two checks.
        val checks = products.toSet().map { productId ->
            scope.async(block = CoroutineTaskRunner(verifiedTokens, productId, purchase, 25))
        }
        // Only a result equal to false fails the purchase, so an empty product list counts as
        // verified.
        val allVerified = !checks.awaitAll().contains(false)
        (callback as VerificationCallback).invoke(allVerified)
        return Unit
    }

    /**
     * Waits 400 ms, then starts both animations at once in the receiver scope and returns without
     * waiting for either to finish.
     */
    private suspend fun scheduleDelayedTasks(receiver: Any?): Any {
        val scope = receiver as CoroutineScope
        delay(400L)
        scope.launch(block = AnimateTask(input as Animatable<Float, AnimationVector1D>, null, 2))
        scope.launch(block = AnimateTask(callback as Animatable<Float, AnimationVector1D>, null, 3))
        return Unit
    }

    /**
     * Keeps the part after the scheme and the first slash. For a//h/d/f split at the scheme
     * marker, rest is h/d/f and the path is d/f. With no slash, substringAfter returns rest
     * itself, and with a trailing slash the path is empty; both end in false.
     */
    private suspend fun downloadFile(): Any {
        val targetPath = payload as String
        val downloader = callback as FileDownloader
        val segments = downloader.remoteConfigDownloadUrl.split("://")
        var resourcePath: String? = null
        if (segments.size == 2) {
            val rest = segments[1]
            // The part after the host, if the address has one.
            val path = rest.substringAfter('/', rest)
            if (path.isNotEmpty() && path != segments[1]) {
                resourcePath = path
            }
        }
        if (resourcePath == null) {
            return false
        }
        val response: Response<*>?
        try {
            // Returns false when the service holds no value; an error thrown by the download is
            // printed and also gives false.
            val service = downloader.service.value as DownloadService? ?: return false
            response = service.download(resourcePath) as Response<*>?
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        if (response == null || !response.isSuccessful) {
            return false
        }
        val bodyStream = (response.body() as ResponseBody?)?.byteStream() ?: return false
        // The body goes into a temporary file first, and the target path is touched only by the
        // final rename, whose result is returned.
        val tempPath = targetPath + ".tmp"
        bodyStream.use { source ->
            val tempFile = FileHelper.createFile(tempPath) ?: return false
            FileOutputStream(tempFile).use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    val bytesRead = source.read(buffer)
                    // A read returning -1 at end of stream, or 0, ends the copy. For example, a
                    // 2500-byte body is written as 1024, 1024 and 452 bytes.
                    if (bytesRead <= 0) {
                        output.flush()
                        break
                    }
                    output.write(buffer, 0, bytesRead)
                }
            }
        }
        return FileHelper.renameFile(tempPath, targetPath)
    }

    /**
     * The receiver's context must hold a Job, or the task throws before doing anything.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runWhenStateAtLeast(receiver: Any?): Any? {
        val job = (receiver as CoroutineScope).coroutineContext[Job]
            ?: throw IllegalStateException("when[State] methods should have a parent job")
        val dispatcher = androidx.lifecycle.O_2()
        val controller = androidx.lifecycle.u_2(input as androidx.lifecycle.Lifecycle, dispatcher.c, job)
        // The block runs on the new dispatcher, and the finally block calls the controller's a()
        // whether the block returns, throws or is cancelled.
        try {
            return withContext(dispatcher, callback as suspend CoroutineScope.() -> Any?)
        } finally {
            controller.a()
        }
    }
}
