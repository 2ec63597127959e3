/*
 * A single function object that runs one of thirty unrelated handlers, picked by the integer
 * branch fixed at construction. The handlers cover session checks, sign-up and upload screens,
 * Compose text, context menus and drawing, preferences cleanup, Recomposer shutdown and guide
 * results. Each handler casts target to the receiver it needs and casts the one invoke argument to
 * its own input type. The result is Unit for side-effect branches, or a built value such as a
 * view, a text range, a string or a selection action. Branch 6 passes data on to another
 * MultiActionFunction held as its target. Apart from target and branch, all state lives in the
 * objects that target points to.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package account.login

import account.AccountManager as AccountRepository
import callbacks.FragmentAction
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import node.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import avatar.AvatarLog
import androidx.compose.ui.autofill.AutofillNode
import bounds.bounds
import layout.boundsOf
import bundles.Bundles
import callbacks.ResultCallback
import clicks.ConsumingClickListener
import contextmenu.ContextMenuSessionNode
import contextmenu.TextContextMenuDataNode
import coroutines.CoroutineBuilders
import database.DatabaseHolder
import databinding.ProfilePhotoBinding
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.canvas
import drawing.drawContext
import drawing.size
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import editing.annotatedText
import effects.CompletionAction
import kotlin.NotImplementedError
import graphics.CanvasBridge
import guide.GuideItem
import guideresult.GuideAccepted
import guideresult.GuideDismissed
import guideresult.GuidePurchase
import guideresult.GuideResultType
import network.ServerErrorResult as HttpError
import network.ExceptionResult as HttpFailure
import network.SuccessResult as HttpSuccess
import login.HandlerHolder as SessionStatus
import input.EditCommandSink
import iterators.IteratorSequences
import java.util.Date
import java.util.concurrent.CancellationException
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import life.enerjoy.core.http.HttpResult
import life.enerjoy.justfit.module.login.ThirdPartySignUpFragment
import life.enerjoy.justfit.module.profile.ProfileEditFragment
import life.enerjoy.justfit.module.profile.ProfilePhotoFragment
import life.enerjoy.justfit.view.ToolbarView
import life.enerjoy.justfit.lanvafen.guide.WSGuideFragment
import androidx.compose.ui.text.AnnotatedString
import links.ClickableLink
import androidx.compose.ui.text.LinkInteractionListener
import links.UrlLink
import links.listener
import loading.LoadResult
import loading.LoadSuccess
import logging.DebugLog as DebugLogger
import menu.ContextMenuScope
import node.NodeLocals
import paywall.PaywallLauncher
import paywall.PaywallSource
import plan.PlanRoute
import plan.PlanStyle
import plan.RoughPlanRoute
import plan.StandardPlanRoute
import planning.PlanNavigator
import planning.PlanPreferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import profile.ProfileAttributeType as ProfileAttribute
import profile.ProfileMenuFragment
import profile.buildItems
import profile.notifyAllChanged
import app.avatar.UploadState
import purchase.PurchaseResult
import purchase.PurchaseSucceeded
import recompose.TrackedScope
import ext.getViewColor
import androidx.compose.runtime.ControlledComposition
import runtime.recordRead
import runtime.RecompositionScheduler
import runtime.RuntimeStrings
import androidx.compose.runtime.Recomposer
import scopes.ScopeSet
import stateflow.updateState
import app.util.AppLog as SessionLog
import app.login.AuthFailure as SignUpCanceled
import app.login.AppNotInstall as SignUpFailed
import app.login.LoadingState.Instance as SignUpLoading
import app.login.LoginState as SignUpState
import app.login.LoginSuccess as SignUpSucceeded
import app.login.LoginProviderState as SignUpUnavailable
import androidx.sqlite.db.SupportSQLiteDatabase
import storage.DailyVisitStore
import strings.StringBuilders
import subscription.SubscriptionRefresher
import app.main.tab.MainTabData as TabChangeEvent
import app.main.tab.TabType
import tasks.PendingGuideTask
import textfield.TextFieldSelectionState
import textselection.SelectionAction
import app.user.OnboardingStep as SignUpSource
import app.user.UserPrefs as UserIdentity
import app.ui2.ComposeUtils2 as FragmentNavigation
import app.ui2.ComposeUtils as SignUpTracker
import app.ui2.StringResources as Toasts
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavController
import v4.openDestination
import websales.WebSalesRepository
import workout.WorkoutTabFragment
import workout.lastTab
import workout.onTabEntered
import workout.workoutViewModel
import fonts.TypefaceLookup
import fonts.TypefaceResolver
import androidx.compose.ui.text.LinkAnnotation

/**
 * A target whose type does not match its branch fails with ClassCastException only when invoke
 * runs, not at construction. Any branch value outside 0 to 28, negative ones included, falls into
 * the final else, which treats target as a WSGuideFragment.
 */
class MultiActionFunction(
   val target: Any?,
   val branch: Int
) : (Any?) -> Any?  {

    /**
     * Argument order is branch first, unlike the primary constructor, and extra is dropped without
     * being stored.
     */
    constructor(branch: Int, target: Any?, extra: Any?) : this(target, branch)

    /**
     * planNavigator is not kept; this instance always runs branch 18 with navController as target,
     * and that branch calls PlanNavigator.record instead of using the passed object.
     */
    constructor(planNavigator: PlanNavigator, navController: NavController) : this(navController, 18)

    /**
     * Casts happen inside each branch, so a wrong arg type surfaces as ClassCastException from the
     * branch that reads it. Branch 6 returns true, branch 8 returns null, and branch 15 always
     * throws.
     */
    override fun invoke(arg: Any?): Any? {
        return when (branch) {
            0 -> {
                // Turns an HTTP result into a session status. Success gives VALID, a server error
                // with code 401 gives INVALID, any other server error code gives UNKNOWN, and an
                // exception result gives UNKNOWN.
                val callback = target as TokenValidityCallback
                val result = arg as HttpResult<*>
                // Debug-only log call; the message itself is not emitted
                if (DebugLogger.enabled) {
                    SessionLog.logger
                    result.toString()
                }
                if (result is HttpSuccess) {
                    val headers = result.response.headers()
                    val date = headers.getDate("Date")
                    if (date != null) {
                        date.time
                        Date().time
                        if (DebugLogger.enabled) {
                            SessionLog.logger
                        }
                    }
                    callback.invoke(SessionStatus.VALID)
                } else if (result is HttpError) {
                    val headers = result.response.headers()
                    val date = headers.getDate("Date")
                    if (date != null) {
                        date.time
                        Date().time
                        if (DebugLogger.enabled) {
                            SessionLog.logger
                        }
                    }
                    // Only 401 counts as invalid; a 403 or a 500, for example, both report
                    // UNKNOWN, so the callback cannot tell them apart.
                    if (result.code == 401) {
                        callback.invoke(SessionStatus.INVALID)
                    } else {
                        callback.invoke(SessionStatus.UNKNOWN)
                    }
                } else {
                    // Success, server error and exception are the three forms handled; any other
                    // HttpResult subtype throws NoWhenBranchMatchedException before the callback
                    // runs.
                    if (result !is HttpFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    callback.invoke(SessionStatus.UNKNOWN)
                }
                Unit
            }
            1 -> {
                // Reports true for any success, and for a server error whose error body contains
                // the text invalid_session. Exception results and other server errors report
                // false.
                val callback = target as InvalidSessionCallback
                val result = arg as HttpResult<*>
                val isSuccess = result is HttpSuccess
                val isInvalidSession: Boolean
                if (isSuccess) {
                    val response = (result as HttpSuccess).response
                    val date = response.headers().getDate("Date")
                    if (date != null) {
                        date.time
                        Date().time
                        if (DebugLogger.enabled) {
                            SessionLog.logger
                        }
                    }
                    // ResponseBody.string reads the whole body in one go, so this body cannot be
                    // read again afterwards.
                    val body = response.errorBody()
                    val text = if (body == null) null else body.string()
                    isInvalidSession = text != null && text.contains("invalid_session")
                } else if (result !is HttpError) {
                    isInvalidSession = false
                } else {
                    val response = result.response
                    val date = response.headers().getDate("Date")
                    if (date != null) {
                        date.time
                        Date().time
                        if (DebugLogger.enabled) {
                            SessionLog.logger
                        }
                    }
                    val body = response.errorBody()
                    val text = if (body == null) null else body.string()
                    isInvalidSession = text != null && text.contains("invalid_session")
                }
                // Example: a 403 whose body contains invalid_session gives true; a 500 with no
                // error body gives null text and therefore false.
                callback.invoke(isSuccess || isInvalidSession)
                Unit
            }
            2 -> {
                // Reacts to sign-up states. Loading marks navigation as pending. SignUpSucceeded
                // finishes with 1, stores the email, logs and leaves the screen. SignUpFailed
                // finishes with 3 and shows a toast. SignUpCanceled finishes with 3 silently.
                // SignUpUnavailable and any other state, null included, finish with 2.
                val fragment = target as ThirdPartySignUpFragment
                val state = arg as SignUpState?
                if (state == SignUpLoading) {
                    val loading = fragment.navigationPending
                    // navigated is cleared only when pending goes from false to true, so a
                    // repeated Loading while already pending keeps the earlier navigated value.
                    if (!(loading.value as Boolean)) {
                        fragment.navigated = false
                    }
                    loading.updateState(null, true)
                } else if (state is SignUpSucceeded) {
                    // Guards against handling a success twice; the only reset shown is the Loading
                    // case above.
                    if (fragment.navigated) {
                        return Unit
                    }
                    ThirdPartySignUpFragment.finishSignUp(fragment, 1)
                    val account = state.userInfo
                    val accountId = account.emailAddressOrEmpty
                    val accountName = account.name
                    // The account email is saved before logging and navigation, so it is set even
                    // if the later steps throw.
                    UserIdentity.accountEmail = accountId
                    SignUpTracker.logLoginSuccess(state.method.name, accountId, accountName, SignUpSource.profile)
                    // Pops this screen, then asks the view model to switch to the MyPlan tab with
                    // an empty second argument.
                    FragmentNavigation.findNavController(fragment).popBackStack()
                    fragment.signUpViewModel.switchTab(TabType.MyPlan, "")
                } else if (state is SignUpFailed) {
                    ThirdPartySignUpFragment.finishSignUp(fragment, 3)
                    Toasts.showToast(2131952353, fragment)
                } else if (state is SignUpCanceled) {
                    ThirdPartySignUpFragment.finishSignUp(fragment, 3)
                } else if (state is SignUpUnavailable) {
                    ThirdPartySignUpFragment.finishSignUp(fragment, 2)
                } else {
                    ThirdPartySignUpFragment.finishSignUp(fragment, 2)
                }
                Unit
            }
            3 -> {
                // Paints a platform Drawable into a Compose DrawScope, with bounds from the origin
                // to the scope size. Example: a size of 100.7 by 50.2 gives bounds 0, 0, 100, 50,
                // because toInt truncates.
                val drawable = target as Drawable
                val scope = arg as DrawScope
                val canvas = scope.drawContext().canvas()
                // The size is packed as two float bit patterns: width in the high half, height in the low half
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.size() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
                )
                drawable.draw(CanvasBridge.nativeCanvas(canvas))
                Unit
            }
            4 -> {
                // Opens the node's menu by passing the scope and the node's current value of the b
                // local, read through NodeLocals when the menu opens.
                val node = target as ContextMenuSessionNode
                val scope = arg as ContextMenuScope
                node.onOpen.invoke(scope, NodeLocals.currentValueOf(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            5 -> {
                // Roles are reversed here: the scope is the target, and the function passed in as
                // arg is applied to it.
                val scope = target as ContextMenuScope
                (arg as Function1<Any?, Any?>).invoke(scope)
                Unit
            }
            6 -> {
                // Works as a visitor: a node that is not a TextContextMenuDataNode aborts with
                // IllegalStateException. A matching node has its dataProvider handed to the nested
                // collector, and true is returned.
                val collector = target as MultiActionFunction
                if (arg !is TextContextMenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                collector.invoke(arg.dataProvider)
                true
            }
            7 -> {
                // arg is ignored; each call returns a new SelectionAction bound to this selection
                // state.
                val selectionState = target as TextFieldSelectionState
                SelectionAction(selectionState, 1)
            }
            8 -> {
                // Edit block for the visit store's preferences. Every set-valued entry is kept
                // only if it contains today's key, and it shrinks to just that key. The count key
                // then holds how many entries survived. Entries that are not sets are left alone.
                val store = target as DailyVisitStore
                val prefs = arg as MutablePreferences
                val countKey = DailyVisitStore.visitCountKey
                var count = 0L
                // Keep only today's entry in every set-valued preference and count the kept ones
                for (entry in prefs.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as Preferences.Key<Any?>
                        val value = entry.value as Set<*>
                        // The day key is taken from the current wall-clock time and compared with
                        // the elements of each stored set.
                        val today = store.dayKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            prefs.set(key, java.util.Set.of(today))
                            count += 1L
                            continue
                        }
                        prefs.remove(key)
                    }
                }
                // Example: three set-valued keys, two containing today, become two sets of one
                // element, the third is removed, and the count becomes 2. With none containing
                // today, every set and the count key are removed.
                if (count == 0L) {
                    prefs.remove(countKey)
                } else {
                    prefs.set(countKey, count)
                }
                null
            }
            9 -> {
                // Each call overwrites the node's bounds with those derived from the latest layout
                // coordinates, so the node follows layout changes.
                val holder = target as AutofillNode
                val coordinates = arg as LayoutCoordinates
                holder.bounds = Rect.boundsOf(coordinates)
                Unit
            }
            10 -> {
                // Builds a new ToolbarView per call for the given context, with a fixed icon color
                // and title icon resource. Taps on its navigation icon go to the captured
                // listener.
                val listener = target as View.OnClickListener
                val context = arg as Context
                val view = ToolbarView(context, null)
                view.iconColor = view.getViewColor(2131099681)
                view.titleIcon = 2131231294
                view.setNavigationIconClickListener(listener)
                view
            }
            11 -> {
                // lastTab only follows moves into and out of Workout. Example: MyPlan then Workout
                // calls onTabEntered and stores Workout. A null lastTab then Workout stores
                // Workout without the call. Workout then Profile stores Profile. MyPlan then
                // Profile changes nothing.
                val fragment = target as WorkoutTabFragment
                val event = arg as TabChangeEvent
                val tab = event.tabItem
                val workout = TabType.Workout
                if (tab == workout) {
                    val lastTab = fragment.lastTab
                    if (lastTab != null && lastTab != tab) {
                        fragment.workoutViewModel.value.onTabEntered()
                    }
                    fragment.lastTab = event.tabItem
                } else if (fragment.lastTab == workout) {
                    fragment.lastTab = tab
                }
                Unit
            }
            12 -> {
                (target as EditCommandSink).onEditCommand(arg as EditCommand)
                Unit
            }
            13 -> {
                (target as Function0<*>).invoke()
            }
            14 -> {
                // Each call replaces the holder's database reference with the newly given one.
                val holder = target as DatabaseHolder
                holder.database = arg as SupportSQLiteDatabase
                Unit
            }
            15 -> {
                throw NotImplementedError()
            }
            16 -> {
                // Gives a listener to link annotations that have none. A Url becomes a UrlLink
                // with the same url, and a Clickable becomes a ClickableLink with the same tag.
                // Links that already have a listener, and other annotation types, come back
                // unchanged. copy keeps the range's start and end.
                val listener = target as LinkInteractionListener
                var range = arg as AnnotatedString.Range<Any?>
                val item = range.item
                if (item is LinkAnnotation.Url && item.listener == null) {
                    return range.copy(item = UrlLink(item.url, listener))
                }
                if (item is LinkAnnotation.Clickable && item.listener == null) {
                    range = range.copy(item = ClickableLink(item.tag, listener))
                }
                range
            }
            17 -> {
                // The callback never receives null. A non-success result and a success with null
                // data both yield an empty list.
                val callback = target as ResultCallback
                val result = arg as LoadResult
                val success = if (result is LoadSuccess) result else null
                val data = success?.data
                callback.invoke(data ?: emptyList<Any?>())
                Unit
            }
            18 -> {
                val navController = target as NavController
                // A Rough plan style gives RoughPlanRoute, and any other style gives
                // StandardPlanRoute. The choice is recorded before navigating to that route's
                // destination id.
                val route: PlanRoute = if (PlanPreferences.current().style() == PlanStyle.Rough) {
                    RoughPlanRoute
                } else {
                    StandardPlanRoute
                }
                PlanNavigator.record(route)
                NavController.openDestination(navController, route.destinationId)
                Unit
            }
            19 -> {
                (target as ControlledComposition).recordRead(arg)
                Unit
            }
            20 -> {
                // Runs when the Recomposer's effect job ends. With a runner job, the state moves
                // to ShuttingDown, the job is cancelled, and final cleanup waits for the job's
                // completion. Without a runner job, the scheduler is closed at once with state
                // ShutDown.
                val scheduler = target as RecompositionScheduler
                val cause = arg as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                // Holding stateLock keeps the runnerJob read and the state changes consistent with
                // other code that locks the same object.
                synchronized(scheduler.stateLock) {
                    val job = scheduler.runnerJob
                    if (job != null) {
                        scheduler.stateFlow.updateState(null, Recomposer.State.ShuttingDown)
                        job.cancel(cancellation)
                        scheduler.pendingWork = null
                        // Clearing pendingWork and deferring the rest to the completion handler
                        // means ShutDown is set right here only when no runner job exists.
                        job.invokeOnCompletion(CompletionAction(15, scheduler, cause))
                    } else {
                        scheduler.closeCause = cancellation
                        scheduler.stateFlow.updateState(null, Recomposer.State.ShutDown)
                    }
                }
                Unit
            }
            21 -> {
                // TrackedScope items get flag 4 set before they are added; any other object is
                // added unmarked.
                val set = target as ScopeSet
                if (arg is TrackedScope) {
                    arg.setFlag(4)
                }
                set.add(arg)
                Unit
            }
            22 -> {
                // A successful purchase starts a subscription refresh for the current uid first.
                // The callback then receives every result, successful or not.
                val callback = target as ResultCallback
                val result = arg as PurchaseResult
                if (result is PurchaseSucceeded) {
                    SubscriptionRefresher.refresh(AccountRepository.uid)
                }
                callback.invoke(result)
                Unit
            }
            23 -> {
                val resolver = target as TypefaceResolver
                val request = arg as TypefaceLookup
                // The lookup is rebuilt with a null first argument and the same weight, style,
                // synthesis and cache key, and the resolved value is returned.
                resolver.resolve(TypefaceLookup(null, request.weight, request.style, request.synthesis, request.cacheKey)).value
            }
            24 -> {
                val fragment = target as ProfileEditFragment
                val attribute = arg as ProfileAttribute
                // Navigates to a fixed destination and passes the attribute's name under the key
                // attributeName.
                val navController = FragmentNavigation.findNavController(fragment)
                val attributeName = attribute.name
                navController.navigate(2131361978, Bundles.bundleOf(Pair("attributeName", attributeName)), null)
                Unit
            }
            25 -> {
                val fragment = target as ProfileMenuFragment
                val enabled = arg as Boolean?
                val adapter = fragment.multiTypeAdapter
                // enabled must not be null; null throws NullPointerException here. The item list
                // is rebuilt before notifying the adapter.
                adapter.items = fragment.buildItems(enabled!!)
                fragment.multiTypeAdapter.notifyAllChanged()
                Unit
            }
            26 -> {
                // Drives the photo upload screen. Uploading shows a blocking spinner, Success
                // leaves the screen, and Fail shows a toast. Idle, null and other states do
                // nothing. binding!! throws if the view binding is gone.
                val fragment = target as ProfilePhotoFragment
                val photoViewModel = fragment.photoViewModel
                val state = arg as UploadState?
                if (DebugLogger.enabled) {
                    AvatarLog.logger
                    state?.name
                }
                when (state) {
                    UploadState.Uploading -> {
                        val binding = fragment.binding!! as ProfilePhotoBinding
                        val loadingBg = binding.loadingBg
                        // Starting only while the overlay is hidden stops repeated Uploading
                        // emissions from stacking animators.
                        if (loadingBg.visibility != View.VISIBLE) {
                            (fragment.binding!! as ProfilePhotoBinding).loadingBg.setOnClickListener(ConsumingClickListener())
                            val background = (fragment.binding!! as ProfilePhotoBinding).loadingBg
                            background.visibility = View.VISIBLE
                            val loadingView = (fragment.binding!! as ProfilePhotoBinding).loadingView
                            val animator = ObjectAnimator.ofFloat(loadingView, "rotation", 0.0f, 360.0f)
                            animator.duration = 480L
                            // -1 is ValueAnimator.INFINITE, so the 480 ms full turn loops until
                            // hideLoading deals with the stored animator.
                            animator.repeatCount = -1
                            animator.interpolator = LinearInterpolator()
                            animator.start()
                            fragment.loadingAnimator = animator
                        }
                    }
                    UploadState.Success -> {
                        fragment.hideLoading()
                        // Setting Idle sends later calls into the empty branch, so the success
                        // handling is not repeated.
                        photoViewModel.uiState.setValue(UploadState.Idle)
                        // Find the previous back stack entry that is not a navigation graph
                        val iterator = FragmentNavigation.findNavController(fragment).currentBackStack.value.reversed().iterator()
                        // The first reversed entry is the current screen, so it is skipped before
                        // looking for the previous one.
                        if (iterator.hasNext()) {
                            iterator.next()
                        }
                        var previous: Any? = null
                        for (candidate in IteratorSequences.asIterable(iterator)) {
                            if ((candidate as NavBackStackEntry).destination !is NavGraph) {
                                previous = candidate
                                break
                            }
                        }
                        val entry = previous as NavBackStackEntry?
                        if (entry != null) {
                            val destination = entry.destination
                            if (destination != null && destination.id == 2131361824) {
                                fragment.cropViewModel.switchTab(TabType.Profile, "")
                            }
                        }
                        // popBackStack with an id returns false when that destination is not on
                        // the stack; a single pop is the fallback.
                        if (!FragmentNavigation.findNavController(fragment).popBackStack(2131361823, true)) {
                            FragmentNavigation.findNavController(fragment).popBackStack()
                        }
                    }
                    UploadState.Fail -> {
                        fragment.hideLoading()
                        photoViewModel.uiState.setValue(UploadState.Idle)
                        if (DebugLogger.enabled) {
                            AvatarLog.logger
                        }
                        Toasts.showToast(fragment.requireContext(), 2131952354)
                    }
                    else -> {}
                }
                Unit
            }
            27 -> {
                // Builds a new PlayerView per call that fills its parent (-1 is MATCH_PARENT) and
                // shows no controls. The captured player is attached to the view.
                val player = target as ExoPlayer
                val context = arg as Context
                val view = PlayerView(context, null)
                view.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                view.setUseController(false)
                view.setResizeMode(4)
                view.setPlayer(player)
                view
            }
            28 -> {
                // Formats one line of an edit command list. The === check adds the " > " marker
                // only to the very command that failed; any other command, even an equal one, gets
                // three spaces so lines stay aligned.
                val failedCommand = target as EditCommand?
                val command = arg as EditCommand
                val builder = RuntimeStrings.builderOf(if (failedCommand === command) " > " else "   ")
                val description: String = when (command) {
                    is CommitTextCommand -> {
                        // Commit and composing commands report only the text length, not its
                        // content.
                        val text = StringBuilder("CommitTextCommand(text.length=")
                        text.append(command.annotatedText.text.length)
                        text.append(", newCursorPosition=")
                        StringBuilders.appendAndBuild(text, command.newCursorPosition, ')')
                    }
                    is SetComposingTextCommand -> {
                        val text = StringBuilder("SetComposingTextCommand(text.length=")
                        text.append(command.annotatedText.text.length)
                        text.append(", newCursorPosition=")
                        StringBuilders.appendAndBuild(text, command.newCursorPosition, ')')
                    }
                    is SetSelectionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetComposingRegionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // Commands of unlisted types use their class's simple name; an anonymous
                        // class has none, so a placeholder is used.
                        val className = command::class.simpleName
                        "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(description).toString()
            }
            else -> {
                // Handles the guide's result. If the current guide has unfinished items, a
                // background task starts with them, whatever the result type. Accepted and
                // Dismissed go to training with true and false. GuidePurchase opens the paywall
                // for its product. Any other type throws.
                val fragment = target as WSGuideFragment
                val type = arg as GuideResultType
                val repository = WebSalesRepository
                val guide = repository.currentGuide()
                val items = guide?.items()
                val pending: ArrayList<GuideItem>?
                if (guide != null && items != null) {
                    pending = ArrayList()
                    for (item in items) {
                        if (!item.isCompleted()) {
                            pending.add(item)
                        }
                    }
                } else {
                    pending = null
                }
                // A missing guide, missing items or all items completed all skip the background
                // launch.
                if (pending != null && pending.isNotEmpty()) {
                    CoroutineBuilders.launchDefault(repository, null, null, PendingGuideTask(pending, null, 23), 3)
                }
                if (type == GuideAccepted) {
                    fragment.navigateToTraining(true)
                } else if (type == GuideDismissed) {
                    fragment.navigateToTraining(false)
                } else {
                    if (type !is GuidePurchase) {
                        throw NoWhenBranchMatchedException()
                    }
                    val productId = type.productId
                    // The guide flag is set before the paywall is shown, so it is already set when
                    // the paywall opens.
                    PaywallLauncher.launchedFromGuide = true
                    PaywallLauncher.show(fragment, productId, PaywallSource.ONBOARDING_RECOMMENDATION, FragmentAction(fragment, 29))
                }
                Unit
            }
        }
    }
}
