/*
 * Dispatches a single two-argument callback to one of many unrelated behaviours, chosen by a fixed
 * branch id stored alongside a receiver object. Most branches are composable bodies for fragments
 * and dialogs: each checks whether the composer may skip the group, remembers click and value
 * callbacks bound to the host, and hands them to the screen content. The remaining branches handle
 * non-UI callbacks, such as a translated-text update, rectangle matching, progress positions,
 * snapshot change notifications and flow context validation. Across recompositions every
 * composable branch must call rememberedValue in the same order, because the composer reads
 * remembered slots by position.
 */
package app.compose

import runtime.currentCompositionLocalMap
import M0.callComposable
import coil.request.end
import coil.request.shouldExecute
import android.graphics.RectF
import android.view.View
import account.login.LoginViewModel
import app.guide.AuthScreens
import app.avatar.AvatarViewModel
import app.billing.SharedUtils
import callbacks.FragmentAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.CancellableContinuation
import coroutines.ChildHandle
import kotlinx.coroutines.Job
import coroutines.JobKey
import coroutines.JobSupport
import dialogs.DialogAction
import app.dispatch3.ThunkDispatcher
import exercise.ExerciseEntry
import app.ui.path.BrideLixAlertFragment
import app.ui.path.PathDialogs
import flow.SafeCollector
import kotlin.reflect.KFunction
import graphics.RectConversions
import app.helpers2.AppHelpers
import kotlin.coroutines.CoroutineContext
import language.LanguageSelectedCallback
import layout.BoxPolicies
import layout.ModifierHelpers
import life.enerjoy.justfit.feature.myplan.MyPlanResetFragment
import life.enerjoy.justfit.module.login.ResetPasswordFragment
import life.enerjoy.justfit.module.login.ThirdPartySignUpFragment
import life.enerjoy.justfit.module.mock.MockFragment
import life.enerjoy.justfit.module.profile.ProfilePhotoFragment
import life.enerjoy.justfit.module.settings.DeleteAccountDialog
import life.enerjoy.justfit.module.settings.SubscriptionGateDialog
import life.enerjoy.justfit.module.settings.lang.LanguageChooseFragment
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeDetailFragment
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeSetFragment
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutDetailFragment
import life.enerjoy.parrot.ui.ParrotTextView
import listeners.ValueListener
import matching.RectMatcher
import node.ComposeNodeSetters
import app.nps.NpsFragment
import app.nps.RenderContent
import app.nps.NpsState
import app.plan.ui.DispatchLambda
import app.plan.ui.PlanPauseDialog
import plan.PlanScreenAction
import app.plan.ui.PlanScreenFragment
import app.compose.lambda.PlanCreationScreen
import app.feature.workout.WorkoutSettingsViewModel
import app.lambdas2.MyPlanResetDialogAction
import app.compose2.Question2
import app.boost.recipe.BoostRecipeCards
import recipe.RecipeDetailAction
import app.boost.recipe.showSummaryScreen
import app.boost.recipe.RecipeDetailViewModel
import app.boost.recipe.RecipeStateViewModel
import references.BoundFunctionReference
import review.ReviewTip
import app.review3.ShareScreenComponents
import app.review3.TrustpilotPromptDialog
import runtime.ComposeErrors
import coil.request.ComposeEvent
import coil.request.ComposeOperation
import coil.request.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import coil.request.ObservationRecord
import runtime.Recomposer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import app.schedule.ScheduleSetTimeDialog
import app.schedule.ScheduleWeeklyDialog
import schedule.WeeklyDialogAction
import scope.ScopedContextElement
import screenactions.ScreenAction
import app.settings2.DeleteAccountAction
import app.settings2.SubscriptionGateAction
import snapshots.DeferredEntry
import androidx.compose.ui.Alignment
import snapshots.SnapshotObserver
import sticker.StickerPreviewAction
import app.sticker.StickerPreviewFragment
import app.sticker.StickerPreviewContent
import app.home.loader.StringRepository
import tracking.EventTracker
import xh.SimpleContentString
import ui.Default
import ui.ComposedModifiers
import ui.ModifierCompanion
import app.util9.AppUtils
import app.workout4.WorkoutActionViewModel
import app.workout2.ScreenViewModel
import workoutdetail.WorkoutDetailCallback
import app.ui.workout2.WorkoutComposables
import wrappers.ScatterSetWrapper
import tracking.NodeSet
import graphics.center

/**
 * Packs a receiver and a branch id into one Function2 so that many callbacks share a single class;
 * invoke casts target to the type its branch expects, so a target that does not match classId
 * fails with a ClassCastException on the first cast.
 */
class ComposeLambda(@JvmField val target: Any?, @JvmField val classId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Accepts a flags argument but drops it; only target and classId are stored, so two instances
     * with equal target and classId behave the same whatever flags were passed.
     */
    constructor(target: Any?, flags: Int, classId: Int) : this(target, classId)

    /**
     * Selects a branch from classId and returns that branch's result. Branches 4, 5, 15 and 25
     * return a value, and branch 10 can return early. Every other branch falls through to the Unit
     * at the end, which composable callers ignore.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any classId outside 0 to 28, including a negative one, reaches the else branch and is
        // treated as an exercise entry.
        when (classId) {
            // Shows the reset-password screen and is the template for the composable branches that
            // follow. On each recomposition it either reuses the remembered callbacks or, when the
            // fragment instance has changed or no value has been stored yet, builds new ones.
            0 -> {
                val fragment = target as ResetPasswordFragment
                val composer = p1 as Composer; val changed = p2 as Int
                val empty = ComposerCompanion.Empty

                // shouldExecute decides from the low bits of changed whether the body must run;
                // when it declines, skipToGroupEnd keeps the group's previous output in place.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = ModifierHelpers.modifierFill(ModifierCompanion.INSTANCE)
                    val viewModel = fragment.resetPasswordViewModel.value as LoginViewModel
                    // changedInstance compares the fragment by identity against the value it
                    // recorded last time, so a recreated fragment forces fresh callbacks instead
                    // of keeping ones bound to the old instance.
                    val changedFragment = composer.changedInstance(fragment)
                    var clickListener = composer.rememberedValue()
                    if (changedFragment || clickListener === empty) {
                        clickListener = ResetPasswordClickListener(fragment, 0)
                        composer.updateRememberedValue(clickListener)
                    }
                    val listener = clickListener as View.OnClickListener
                    val changedFragment2 = composer.changedInstance(fragment)
                    var onSubmit = composer.rememberedValue()
                    if (changedFragment2 || onSubmit === empty) {
                        onSubmit = ResetPasswordHandler(fragment, 0)
                        composer.updateRememberedValue(onSubmit)
                    }
                    // The two remembered callbacks occupy consecutive slots, so the click listener
                    // must always be read before the submit handler.
                    AuthScreens.resetPasswordScreen(modifier, viewModel, listener, onSubmit as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val fragment = target as ThirdPartySignUpFragment
                val composer = p1 as Composer; val changed = p2 as Int
                val empty = ComposerCompanion.Empty

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Collecting the navigation-pending flow as state makes this group recompose
                    // whenever the flow emits, and that drives the loading overlay drawn below.
                    val pendingState = ComposeRuntime.collectAsState(fragment.navigationPending, composer)
                    val modifierRoot = ModifierCompanion.INSTANCE
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.Default, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = ComposedModifiers.materialize(composer, fill)
                    val factory = ComposeNodeSetters.constructor
                    // Emits the box node that hosts the sign-up content and the loading overlay.
                    composer.startReusableNode()
                    // While inserting, the composer has no node at this position, so one is
                    // created from the factory; otherwise the existing node is reused and only its
                    // properties are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeRuntime.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The compound key hash is written only on first insertion or when the stored
                    // value differs, so an unchanged hash costs no node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.updateNode(composer, modifier, ComposeNodeSetters.setModifier)

                    // The sign-up content gets its own fill modifier built from the bare
                    // companion, independent of the modifier materialized for the box itself.
                    val contentModifier = ModifierHelpers.modifierFillWidth(ModifierHelpers.modifierFill(modifierRoot))

                    val changedFragment1 = composer.changedInstance(fragment)
                    var action1 = composer.rememberedValue()
                    if (changedFragment1 || action1 === empty) {
                        action1 = ThirdPartySignUpClickHandler(fragment, 0)
                        composer.updateRememberedValue(action1)
                    }
                    val function1 = action1 as Function0<Unit>
                    val changedFragment2 = composer.changedInstance(fragment)
                    var action2 = composer.rememberedValue()
                    if (changedFragment2 || action2 === empty) {
                        action2 = ThirdPartySignUpClickHandler(fragment, 1)
                        composer.updateRememberedValue(action2)
                    }
                    val function2 = action2 as Function0<Unit>
                    val changedFragment3 = composer.changedInstance(fragment)
                    var action3 = composer.rememberedValue()
                    if (changedFragment3 || action3 === empty) {
                        action3 = ThirdPartySignUpClickHandler(fragment, 2)
                        composer.updateRememberedValue(action3)
                    }
                    val function3 = action3 as Function0<Unit>
                    val changedFragment4 = composer.changedInstance(fragment)
                    var action4 = composer.rememberedValue()
                    if (changedFragment4 || action4 === empty) {
                        action4 = ThirdPartySignUpClickHandler(fragment, 3)
                        composer.updateRememberedValue(action4)
                    }
                    val function4 = action4 as Function0<Unit>
                    val changedFragment5 = composer.changedInstance(fragment)
                    var action5 = composer.rememberedValue()
                    if (changedFragment5 || action5 === empty) {
                        action5 = ThirdPartySignUpClickHandler(fragment, 4)
                        composer.updateRememberedValue(action5)
                    }
                    // Five handlers with indices 0 to 4 are remembered in a fixed order and passed
                    // positionally, so adding or reordering one shifts every later remembered
                    // slot.
                    fragment.SignUpContent(contentModifier, function1, function2, function3, function4, action5 as Function0<Unit>, composer, 0)

                    // The overlay is emitted after the content inside the same box, so it is laid
                    // out above the sign-up form while the navigation state is true.
                    AuthScreens.loadingOverlay(pendingState.value as Boolean, null, null, composer, 0)
                    // Closes the reusable node opened above; this must match the startReusableNode
                    // call or the composer's group structure becomes unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val view = target as ParrotTextView
                val text = p1 as String; val data = p2 as SimpleContentString

                // A result is applied only when its key still equals the view's current key, so a
                // late reply for a key the view has since replaced is ignored.
                if (text == view.parrotKey) {
                    val translated = data.content
                    // An empty translation or one equal to the current text leaves the view
                    // unchanged and is not cached.
                    if (translated != view.text && translated.length > 0) {
                        view.text = view.composeTextFunction.invoke(translated) as CharSequence
                        // An empty key is never cached, even when a non-empty translation arrived
                        // for it.
                        if (text.isNotEmpty()) {
                            StringRepository.cache.put(text, translated)
                        }
                    }
                }

                // The load state advances from 1 to 2 whether or not the key matched; any other
                // state is left as it is.
                if (view.loadState == 1) {
                    view.loadState = 2
                }
            }
            3 -> {
                val fragment = target as MockFragment
                val composer = p1 as Composer; val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.callComposable { fragment.renderContent() }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val matcher = target as RectMatcher
                val rect1 = p1 as RectF; val rect2 = p2 as RectF

                // Both rectangles are converted to layout bounds before comparison, so the mode
                // test and the containment test below work on the converted values.
                val r1 = RectConversions.toLayoutBounds(rect1)
                val r2 = RectConversions.toLayoutBounds(rect2)

                // One mode value selects a plain overlap test; every other value tests whether the
                // first rectangle's center lies inside the second.
                val result = when (matcher.mode) {
                    21 -> r1.overlaps(r2)
                    else -> {
                        // The center is packed as two float bit patterns: x in the high word, y in the low word.
                        val center = r1.center()
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        // The containment is half-open: with a second rectangle of left 0, top 0,
                        // right 10, bottom 10, a center at (0, 5) matches but a center at (10, 5)
                        // does not, because x must be below right.
                        val inLeft = x >= r2.left
                        (x < r2.right) and inLeft and (y >= r2.top) and (y < r2.bottom)
                    }
                }
                return result
            }
            5 -> {
                val question = target as Question2
                val percentage = p1 as Int; val questionnaire = p2 as List<Question2>

                // Half of 0.0625 gives an offset of 0.03125, added once for every question and a
                // second time for the last.
                val offset = 0.0625f / 2

                // For three questions, percentage 1 and the question at index 0: 0.1875 / 3 * 1 +
                // (0.25 + 0.03125) = 0.34375. A question absent from the list has index -1, so its
                // first term becomes zero.
                val position = 0.1875f / questionnaire.size * (questionnaire.indexOf(question) + 1) + (percentage * 0.25f + offset)

                // The last question gets a second offset; in the example above, index 2 yields
                // 0.1875 + 0.28125 = 0.46875, plus 0.03125, giving 0.5.
                return if (questionnaire.indexOf(question) + 1 == questionnaire.size) position + offset else position
            }
            6 -> {
                val fragment = target as NpsFragment
                val composer = p1 as Composer; val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reading the lazy value here creates the view-model on the first composition
                    // if it does not exist yet.
                    val state = fragment.viewModelLazy.value as NpsState
                    val changedFragment = composer.changedInstance(fragment)
                    var onClose = composer.rememberedValue()
                    if (changedFragment || onClose === ComposerCompanion.Empty) {
                        onClose = FragmentAction(fragment, 19)
                        composer.updateRememberedValue(onClose)
                    }
                    RenderContent(ModifierCompanion.INSTANCE, state, onClose as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val fragment = target as BrideLixAlertFragment
                // The dismissed state is captured before the skip check, but its value is read
                // only inside the executing branch.
                val dismissed = fragment.dismissed
                val composer = p1 as Composer; val changed = p2 as Int
                val empty = ComposerCompanion.Empty

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val body = AppUtils.getLocalizedString((fragment.bodyText.value as Number).toInt())
                    val title = fragment.titleText.value as String
                    val isDismissed = dismissed.value as Boolean
                    val changedFragment1 = composer.changedInstance(fragment)
                    var startClick = composer.rememberedValue()
                    if (changedFragment1 || startClick === empty) {
                        // Bound function references stand in for lambdas here; they are kept while
                        // the fragment instance stays the same, so the composer sees a stable
                        // callback.
                        val reference = BoundFunctionReference(0, fragment, BrideLixAlertFragment::class.java, "handleStartClick", "handleStartClick()V", 0, 3)
                        composer.updateRememberedValue(reference)
                        startClick = reference
                    }
                    val onStart = (startClick as KFunction<*>) as Function0<Unit>
                    val changedFragment2 = composer.changedInstance(fragment)
                    var closeClick = composer.rememberedValue()
                    if (changedFragment2 || closeClick === empty) {
                        val reference = BoundFunctionReference(0, fragment, BrideLixAlertFragment::class.java, "handleCloseClick", "handleCloseClick()V", 0, 4)
                        composer.updateRememberedValue(reference)
                        closeClick = reference
                    }
                    PathDialogs.brideLixAlert(title, body, isDismissed, onStart, (closeClick as KFunction<*>) as Function0<Unit>, composer, 0)

                    // The back handler is enabled only while the alert is not dismissed, so after
                    // dismissal a back press is no longer routed to the dialog action.
                    val enabled = !(dismissed.value as Boolean)
                    val changedFragment3 = composer.changedInstance(fragment)
                    var onBack = composer.rememberedValue()
                    if (changedFragment3 || onBack === empty) {
                        onBack = DialogAction(fragment, 6)
                        composer.updateRememberedValue(onBack)
                    }
                    SharedUtils.composeBackHandler(enabled, onBack as Function0<Unit>, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val tracker = target as EventTracker
                // The first argument is only cast and otherwise unused; a non-Int value still
                // fails the cast.
                p1 as Int

                // The three type checks are independent, so an object matching more than one type
                // is handled by each matching block in order.
                if (p2 is ComposeEvent) {
                    var pending = tracker.pending
                    // The pending node set is created on the first event and then kept on the
                    // tracker; each event is recorded both there and in the queue.
                    if (pending == null) {
                        pending = NodeSet()
                        tracker.pending = pending
                    }
                    pending.plusAssign(p2)
                    tracker.queue.add(p2)
                }
                if (p2 is ObservationRecord) {
                    tracker.dispatchRecord(p2)
                }
                // Operations are released as soon as they are seen and are not queued.
                if (p2 is ComposeOperation) {
                    p2.release()
                }
            }
            9 -> {
                val recomposer = target as Recomposer
                val set = p1 as Set<*>
                p2 as Snapshot
                var continuation: Any? = null
                // The invalidation set and the pending continuation are read and updated together
                // under the recomposer lock, so concurrent notifications cannot interleave between
                // the two.
                synchronized(recomposer.lock) {
                    // Changes are recorded only while the recomposer state is Idle or later in the
                    // enum order; in earlier states the notification is dropped and nothing is
                    // resumed.
                    if ((recomposer.stateFlow.value as androidx.compose.runtime.Recomposer.State) >= androidx.compose.runtime.Recomposer.State.Idle) {
                        val invalidations = recomposer.unchanged
                        // A scatter-set wrapper is walked directly over its metadata words and
                        // element array instead of through an iterator.
                        if (set is ScatterSetWrapper) {
                            val scatterSet = set.set
                            val elements = scatterSet.elements
                            val metadata = scatterSet.metadata
                            // With one metadata word, lastIndex is -1 and nothing is scanned; with
                            // five words, groups 0 to 3 are visited.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var slots = metadata[groupIndex]
                                    // Each metadata word covers eight one-byte slots; a byte below 0x80 marks a filled slot.
                                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // slotCount is 8 for every group before lastIndex and 7
                                        // for the group at lastIndex. For example, with lastIndex
                                        // 3, group 2 gives ~(2 - 3) = 0, and 0 ushr 31 is 0, so 8
                                        // slots; group 3 gives ~0 = -1, and -1 ushr 31 is 1, so 7
                                        // slots. The break below ends the scan after that group.
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slotIndex in 0 until slotCount) {
                                            if ((slots and 0xffL) < 128L) {
                                                // The element index is the group index times eight
                                                // plus the slot index, so slot 5 of group 2 reads
                                                // element 21.
                                                val item = elements[(groupIndex shl 3) + slotIndex]
                                                // Deferred entries count only when isReadIn(1) is
                                                // true; every other item is added to the
                                                // recomposer's invalidations.
                                                if (item !is DeferredEntry || item.isReadIn(1)) {
                                                    invalidations.add(item)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } else {
                            // The iterator path applies the same filter as the scatter-set path,
                            // so both kinds of set produce the same invalidations.
                            for (item in set) {
                                if (item is DeferredEntry && !item.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(item)
                            }
                        }
                        // The continuation is taken inside the lock so that a single notification
                        // claims it; it stays null when the state check failed.
                        continuation = recomposer.pendingContinuation()
                    }
                }
                // The continuation is resumed after the synchronized block, so the code it wakes
                // does not start running while the lock is still held.
                if (continuation != null) {
                    (continuation as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                }
            }
            10 -> {
                // Forwards a change set to the channel only if it holds at least one relevant
                // item. trySend does not suspend, so this runs inline in the notification.
                val channel: SendChannel<Any?> = target as Channel<Any?>
                val set = p1 as Set<*>
                p2 as Snapshot

                // On the scatter-set path the scan returns right after the first send, so a set is
                // sent at most once however many items qualify.
                if (set is ScatterSetWrapper) {
                    val scatterSet = set.set
                    val elements = scatterSet.elements
                    val metadata = scatterSet.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slots = metadata[groupIndex]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val item = elements[(groupIndex shl 3) + slotIndex]
                                        // The relevance filter here uses isReadIn(4), unlike the
                                        // recomposer branch, which uses 1.
                                        if (item !is DeferredEntry || item.isReadIn(4)) {
                                            channel.trySend(set)
                                            return Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // A scatter set with no qualifying item, or with no metadata groups at all,
                    // sends nothing.
                    return Unit
                }

                // The iterator path sends the whole set on the first qualifying item and then
                // stops; the set itself is sent, not the single item.
                for (item in set) {
                    if (item !is DeferredEntry || item.isReadIn(4)) {
                        channel.trySend(set)
                        break
                    }
                }
            }
            11 -> {
                val fragment = target as ProfilePhotoFragment
                val composer = p1 as Composer; val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = ModifierHelpers.modifierFill(ModifierHelpers.modifierFillWidth(ModifierCompanion.INSTANCE))
                    val title = AppUtils.getLocalizedString(2131952975)
                    val viewModel = fragment.photoViewModel as AvatarViewModel
                    val changedFragment = composer.changedInstance(fragment)
                    var onClose = composer.rememberedValue()
                    if (changedFragment || onClose === ComposerCompanion.Empty) {
                        onClose = FragmentAction(fragment, 25)
                        composer.updateRememberedValue(onClose)
                    }
                    AppHelpers.photoScreen(modifier, onClose as Function0<Unit>, title, viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val dialog = target as PlanPauseDialog
                val composer = p1 as Composer; val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val arguments = dialog.arguments
                    // Missing arguments or a missing key both resolve to false.
                    composer.callComposable { dialog.PlanPauseContent(arguments?.getBoolean("arg_is_boost", false) ?: false, dialog.progressFlow) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val fragment = target as PlanScreenFragment
                val composer = p1 as Composer; val changed = p2 as Int
                val empty = ComposerCompanion.Empty

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val changedFragment1 = composer.changedInstance(fragment)
                    var action1 = composer.rememberedValue()
                    if (changedFragment1 || action1 === empty) {
                        action1 = PlanScreenAction(fragment, 0)
                        composer.updateRememberedValue(action1)
                    }
                    val function = action1 as Function0<Unit>
                    val changedFragment2 = composer.changedInstance(fragment)
                    var action2 = composer.rememberedValue()
                    if (changedFragment2 || action2 === empty) {
                        action2 = PlanScreenAction(fragment, 1)
                        composer.updateRememberedValue(action2)
                    }
                    composer.callComposable { fragment.PlanScreenContent(function, action2 as Function0<Unit>) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val fragment = target as MyPlanResetFragment
                val composer = p1 as Composer; val changed = p2 as Int
                val empty = ComposerCompanion.Empty

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val viewModel = fragment.resetViewModel.value as WorkoutSettingsViewModel
                    val changedFragment1 = composer.changedInstance(fragment)
                    var action1 = composer.rememberedValue()
                    if (changedFragment1 || action1 === empty) {
                        action1 = MyPlanResetDialogAction(fragment, 0)
                        composer.updateRememberedValue(action1)
                    }
                    val function = action1 as Function0<Unit>
                    val changedFragment2 = composer.changedInstance(fragment)
                    var action2 = composer.rememberedValue()
                    if (changedFragment2 || action2 === empty) {
                        action2 = MyPlanResetDialogAction(fragment, 1)
                        composer.updateRememberedValue(action2)
                    }
                    PlanCreationScreen(ModifierCompanion.INSTANCE, viewModel, function, action2 as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                // Wraps a saver lambda whose result must be a Map; any other result fails the
                // cast.
                val flattener = target as Function2<SaverScope, Any?, Any?>
                val scope = p1 as SaverScope

                // Flattens the saved map into alternating key and value entries.
                val list = ArrayList<Any?>()
                // A map of a to 1 and b to 2 becomes the list [a, 1, b, 2]; an empty map yields an
                // empty list.
                for (entry in (flattener.invoke(scope, p2) as Map<*, *>).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                return list
            }
            16 -> {
                val observer = target as SnapshotObserver
                val changes = p1 as Set<*>
                p2 as Snapshot

                // The observer's pending slot holds null, a single change set, or a list of sets,
                // and is updated without locking.
                val pending = observer.state
                while (true) {
                    val old = pending.get()
                    // The first notification stores its set directly; a second turns the two into
                    // a list of both; later ones are appended. So sets A, B and C become [A, B,
                    // C].
                    val newValue: Collection<*> = if (old == null) {
                        changes
                    } else if (old is Set<*>) {
                        listOf(old, changes)
                    } else {
                        if (old !is List<*>) {
                            // Any other value in the pending slot breaks the expected shape and is
                            // treated as a failure.
                            ComposeErrors.fail("Unexpected notification")
                        }
                        old + listOf(changes)
                    }

                    // compareAndSet is retried while the slot still holds the value read; once
                    // another thread has replaced it, the outer loop rebuilds newValue from the
                    // fresh value.
                    do {
                        if (pending.compareAndSet(old, newValue)) {
                            // Change handling is scheduled only when drainChanges returns true; in
                            // every case the branch returns once its own set has been stored.
                            if (observer.drainChanges()) {
                                observer.onChange(ThunkDispatcher(observer, 16))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            17 -> {
                val dialog = target as ScheduleSetTimeDialog
                val composer = p1 as Composer; val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val changedDialog = composer.changedInstance(dialog)
                    var onTimeSet = composer.rememberedValue()
                    // The time callback is rebuilt whenever the dialog instance changes, so a time
                    // choice is always delivered to the current dialog.
                    if (changedDialog || onTimeSet === ComposerCompanion.Empty) {
                        onTimeSet = ValueListener(dialog, 9)
                        composer.updateRememberedValue(onTimeSet)
                    }
                    composer.callComposable { dialog.ScheduleContent(onTimeSet as (java.time.LocalTime) -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val dialog = target as ScheduleWeeklyDialog
                val composer = p1 as Composer; val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var onDaySelected = composer.rememberedValue()
                    val empty = ComposerCompanion.Empty
                    if (onDaySelected === empty) {
                        // This callback captures no dialog, so it is created once on first
                        // composition and then kept without an instance check.
                        onDaySelected = DispatchLambda(14)
                        composer.updateRememberedValue(onDaySelected)
                    }
                    val function = onDaySelected as Function1<Any?, Unit>
                    val changedDialog = composer.changedInstance(dialog)
                    var onClose = composer.rememberedValue()
                    if (changedDialog || onClose === empty) {
                        onClose = WeeklyDialogAction(dialog, 0)
                        composer.updateRememberedValue(onClose)
                    }
                    composer.callComposable { dialog.ScheduleContent(function as (Int) -> Unit, onClose as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val fragment = target as WSRecipeDetailFragment
                val composer = p1 as Composer; val changed = p2 as Int
                val empty = ComposerCompanion.Empty

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifierRoot = ModifierCompanion.INSTANCE
                    val viewModel = fragment.recipeViewModel.value as RecipeDetailViewModel
                    val changedFragment1 = composer.changedInstance(fragment)
                    var action1 = composer.rememberedValue()
                    if (changedFragment1 || action1 === empty) {
                        action1 = RecipeDetailAction(fragment, 0)
                        composer.updateRememberedValue(action1)
                    }
                    val function = action1 as Function0<Unit>
                    val changedFragment2 = composer.changedInstance(fragment)
                    var action2 = composer.rememberedValue()
                    if (changedFragment2 || action2 === empty) {
                        action2 = RecipeDetailAction(fragment, 1)
                        composer.updateRememberedValue(action2)
                    }
                    composer.callComposable { showSummaryScreen(modifierRoot, viewModel, function, action2 as Function0<Unit>) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val fragment = target as WSRecipeSetFragment
                val composer = p1 as Composer; val changed = p2 as Int
                val empty = ComposerCompanion.Empty

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val viewModel = fragment.recipeSetViewModel.value as RecipeStateViewModel
                    val changedFragment1 = composer.changedInstance(fragment)
                    var onRecipeClick = composer.rememberedValue()
                    if (changedFragment1 || onRecipeClick === empty) {
                        onRecipeClick = ValueListener(fragment, 12)
                        composer.updateRememberedValue(onRecipeClick)
                    }
                    val function = onRecipeClick as Function1<Any?, Unit>
                    val changedFragment2 = composer.changedInstance(fragment)
                    var onClose = composer.rememberedValue()
                    if (changedFragment2 || onClose === empty) {
                        onClose = ThunkDispatcher(fragment, 21)
                        composer.updateRememberedValue(onClose)
                    }
                    composer.callComposable { BoostRecipeCards(viewModel, function, onClose as Function0<Unit>) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val dialog = target as TrustpilotPromptDialog
                val composer = p1 as Composer; val changed = p2 as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val promptState = dialog.promptState
                    if (promptState != null) {
                        // Each branch opens a replaceable group under its own key, so switching
                        // between a present and a missing prompt state replaces the group's
                        // content instead of reusing it.
                        composer.startReplaceableGroup(-1195107939)
                        composer.callComposable { dialog.renderPrompt(promptState) }
                    } else {
                        composer.startReplaceableGroup(-1197954266)
                    }
                    // This closes whichever replaceable group was opened above; both paths need
                    // it.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val tip = target as ReviewTip
                val composer = p1 as Composer
                p2 as Int

                // Rendering is unconditional: the incoming changed value is ignored, and fresh
                // flags from updateChangedFlags are passed on.
                ShareScreenComponents.TipItem(tip, composer, ComposeRuntime.updateChangedFlags(1))
            }
            23 -> {
                val dialog = target as DeleteAccountDialog
                val composer = p1 as Composer; val changed = p2 as Int
                val empty = ComposerCompanion.Empty

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = ModifierHelpers.modifierFill(ModifierCompanion.INSTANCE)
                    val viewModel = dialog.viewModel
                    val changedDialog1 = composer.changedInstance(dialog)
                    var action1 = composer.rememberedValue()
                    if (changedDialog1 || action1 === empty) {
                        action1 = DeleteAccountAction(dialog, 0)
                        composer.updateRememberedValue(action1)
                    }
                    val function = action1 as Function0<Unit>
                    val changedDialog2 = composer.changedInstance(dialog)
                    var action2 = composer.rememberedValue()
                    if (changedDialog2 || action2 === empty) {
                        action2 = DeleteAccountAction(dialog, 1)
                        composer.updateRememberedValue(action2)
                    }
                    composer.callComposable { dialog.Content(modifier, viewModel, function, action2 as () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val dialog = target as SubscriptionGateDialog
                val composer = p1 as Composer; val changed = p2 as Int
                val empty = ComposerCompanion.Empty

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = ModifierHelpers.modifierFill(ModifierCompanion.INSTANCE)
                    val changedDialog1 = composer.changedInstance(dialog)
                    var action1 = composer.rememberedValue()
                    if (changedDialog1 || action1 === empty) {
                        action1 = SubscriptionGateAction(dialog, 0)
                        composer.updateRememberedValue(action1)
                    }
                    val function = action1 as Function0<Unit>
                    val changedDialog2 = composer.changedInstance(dialog)
                    var action2 = composer.rememberedValue()
                    if (changedDialog2 || action2 === empty) {
                        action2 = SubscriptionGateAction(dialog, 1)
                        composer.updateRememberedValue(action2)
                    }
                    composer.callComposable { dialog.subscriptionGateContent(modifier, function, action2 as Function0<Unit>) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val collector = target as SafeCollector
                // The incoming count is the running total from earlier context elements and is
                // returned after this element is checked.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element

                val key = element.key
                val collectElement = collector.collectContext[key]

                // For the job element, the emitting job must descend from the collecting job, so
                // that the flow is emitted from the coroutine that collects it.
                if (key === JobKey.INSTANCE) {
                    val collectJob = collectElement as Job?
                    var job = element as Job?
                    var ancestor: Job? = null
                    // Find closest ancestor in hierarchy
                    while (job != null) {
                        // The walk climbs only through scoped context elements; it stops at the
                        // collecting job or at the first job that is not a scoped element, and
                        // that job becomes the ancestor.
                        if (job === collectJob || job !is ScopedContextElement) {
                            ancestor = job
                            break
                        }
                        // The parent is read through the job's parent handle; a job with no handle
                        // ends the walk with a null ancestor.
                        val handle = JobSupport.parentHandleUpdater.get(job) as ChildHandle?
                        if (handle != null) {
                            job = handle.parent
                            continue
                        }
                        job = null
                    }
                    // A mismatch means the emission came from a different coroutine, and it is
                    // rejected with the message below.
                    if (ancestor !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $ancestor, expected child of $collectJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matched null job on both sides is accepted but does not add to the count.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that differs from the collector's context forces the count
                    // far negative, so later increments cannot bring the total back to a matching
                    // value.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }

                return count
            }
            // The last three composable branches are moved into helper methods; their results come
            // back directly.
            26 -> return renderStickerPreview(p1, p2)
            27 -> return renderLanguageChooser(p1, p2)
            28 -> return renderWorkoutDetail(p1, p2)
            else -> {
                // Fallback branch: it draws one exercise item and, like branch 22, ignores the
                // incoming changed flags.
                val entry = target as ExerciseEntry
                val composer = p1 as Composer
                p2 as Int

                WorkoutComposables.ExerciseItem(entry, composer, ComposeRuntime.updateChangedFlags(1))
            }
        }
        // Only branches that return early produce anything other than Unit.
        return Unit
    }

    /**
     * Sticker preview body: two actions, indices 0 and 1, remembered in that order and bound to
     * the current fragment.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderStickerPreview(p1: Any?, p2: Any?): Any? {
        val fragment = target as StickerPreviewFragment
        val composer = p1 as Composer
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val changedFragment1 = composer.changedInstance(fragment)
            var action1 = composer.rememberedValue()
            val empty = ComposerCompanion.Empty
            if (changedFragment1 || action1 === empty) {
                action1 = StickerPreviewAction(fragment, 0)
                composer.updateRememberedValue(action1)
            }
            val function = action1 as Function0<Unit>
            val changedFragment2 = composer.changedInstance(fragment)
            var action2 = composer.rememberedValue()
            if (changedFragment2 || action2 === empty) {
                action2 = StickerPreviewAction(fragment, 1)
                composer.updateRememberedValue(action2)
            }
            // A null modifier is passed, so the content falls back to whatever default it applies.
            fragment.StickerPreviewContent(null, function, action2 as Function0<Unit>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Language chooser body: a back action and a selection callback, remembered in that order; the
     * selection callback receives a download request.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderLanguageChooser(p1: Any?, p2: Any?): Any? {
        val fragment = target as LanguageChooseFragment
        val composer = p1 as Composer
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val changedFragment1 = composer.changedInstance(fragment)
            var onBack = composer.rememberedValue()
            val empty = ComposerCompanion.Empty
            if (changedFragment1 || onBack === empty) {
                onBack = ScreenAction(fragment, 6)
                composer.updateRememberedValue(onBack)
            }
            val function = onBack as Function0<Unit>
            val changedFragment2 = composer.changedInstance(fragment)
            var onSelected = composer.rememberedValue()
            if (changedFragment2 || onSelected === empty) {
                onSelected = LanguageSelectedCallback(fragment, 0)
                composer.updateRememberedValue(onSelected)
            }
            composer.callComposable { fragment.languageListContent(function, onSelected as (app.home.loader.DownloadRequest) -> Unit) }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Workout detail body: it reads the fragment's argument and view-model values on each
     * execution and remembers one back action and two detail callbacks in a fixed order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderWorkoutDetail(p1: Any?, p2: Any?): Any? {
        val fragment = target as WSWorkoutDetailFragment
        val composer = p1 as Composer
        val changed = p2 as Int

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val workoutId = fragment.workoutIdArg.value as String
            val planId = (fragment.planIdArg.value as Number).toInt()
            val workoutTitle = fragment.workoutTitleArg.value as String
            // An empty workout title falls back to the duration argument; for example, a title of
            // "" and a duration of "20 min" show "20 min".
            val title = if (workoutTitle.length == 0) fragment.durationArg.value as String else workoutTitle
            val workoutAction = fragment.workoutDetailViewModel.value as WorkoutActionViewModel
            val screen = fragment.actionViewModel.value as ScreenViewModel

            val changedFragment1 = composer.changedInstance(fragment)
            var onBack = composer.rememberedValue()
            val empty = ComposerCompanion.Empty
            if (changedFragment1 || onBack === empty) {
                onBack = ScreenAction(fragment, 8)
                composer.updateRememberedValue(onBack)
            }
            val function = onBack as Function0<Unit>
            val changedFragment2 = composer.changedInstance(fragment)
            var callback1 = composer.rememberedValue()
            if (changedFragment2 || callback1 === empty) {
                callback1 = WorkoutDetailCallback(fragment, 0)
                composer.updateRememberedValue(callback1)
            }
            val function1 = callback1 as Function1<Any?, Unit>
            val changedFragment3 = composer.changedInstance(fragment)
            var callback2 = composer.rememberedValue()
            if (changedFragment3 || callback2 === empty) {
                callback2 = WorkoutDetailCallback(fragment, 1)
                composer.updateRememberedValue(callback2)
            }
            // The callbacks are passed positionally: the back action, then callback 0, then
            // callback 1, matching the order they were remembered in.
            WorkoutComposables.WorkoutDetailScreen(workoutId, planId, title, workoutAction, screen,
                function, function1, callback2 as Function1<Any?, Unit>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
