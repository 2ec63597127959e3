/*
 * Dispatches one three-argument callback to one of fifteen behaviours chosen by kind: cases 0 to
 * 13, plus a fallback for every other value. Target and arguments arrive untyped and each branch
 * casts them, so a kind paired with the wrong target type fails with ClassCastException. Cases 0,
 * 2, 3 and 11 are lazy-list item content that runs or skips by the changed flags, and cases 4 and
 * 6 also compose. The rest handle text-selection changes, lock release, semaphore release, pointer
 * moves, workout feedback submission, constrained measuring and dialog bottom insets.
 */
package app.screens

import coil.request.currentLocals
import coil.request.end
import coil.request.shouldExecute
import activity.template.ActivityTemplateConfig
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyItemScope
import app.activities4.ActivitiesAddDetailDialog
import app.activities4.ActivitiesEditDetailDialog
import app.actions.feedbackSession
import app.callbacks.FeedbackSubmission
import app.dispatch2.SpanStyleRange
import app.dispatch2.TextRanges
import graphics.spinnerColor
import graphics.packed
import app.header.TemplateHeader
import app.help.HelpSections
import app.indicators.LoadingIndicator
import app.input.TextValue
import app.input.content
import app.layout.BoxPolicies
import app.mainthread.MainThreadHelper
import app.model.AccountInfoData
import app.node.NodeOps
import app.place.PlaceAction
import app.range.MathUtils
import app.ui2.StringResources
import app.runtime.ComposeCalls
import app.runtime.EmptySlot
import app.style.ColorPalette
import app.sync.LockImpl
import app.sync.LockWaiter
import app.textfield.TextFieldNode
import app.textinput.HandleState
import app.textinput.SizeLimiter
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.ui.selection.TextFieldState
import app.units.copy
import app.units.maxHeight
import app.units.maxWidth
import app.units.minHeight
import app.units.minWidth
import app.units.packed
import app.util3.SharedUtils
import app.util5.ColorRounding
import app.widgets.StatusCards
import app.widgets.WidgetContents
import app.workout4.WorkoutSelectViewModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackQuestionFragment
import life.enerjoy.justfit.module.profile.picker.wheel.DateWheelLayout
import life.enerjoy.justfit.lanvafen.appserver.body.BoostPageBody
import profile.ui.CallbackDispatcher
import workout2.FeedbackChip
import workout2.FeedbackReason
import workout2.FeedbackType
import workout2.PostWorkoutFeedbackContext
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.sync.Semaphore

/** Shared implementation of several three-argument callbacks, selected by [kind]. */
class MultiLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the unlock callback: the lock becomes target and kind is fixed at 7, while the waiter
     * argument is not stored.
     */
    constructor(lock: LockImpl, waiter: LockWaiter) : this(lock, 7)

    /**
     * Every branch returns from inside the when: composable branches return Unit, kind 1 a
     * Boolean, kind 6 an AnnotatedString, kind 10 a submission or null, and kind 12 the
     * MeasureResult from layout.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as WorkoutSelectViewModel
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // shouldExecute gets the low bit of changed and whether bits 0x11 differ from 16;
                // for changed = 16 the second value is false, for 0 or 17 it is true. When it
                // returns false, the else branch skips the whole group.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = EmptyModifier.INSTANCE
                    val boxModifier = androidx.compose.foundation.layout.d_2.c(
                        com.bumptech.glide.d_2.h0(modifier, 0f, 36f, 0f, 0f, 13), 1f
                    )
                    val policy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeOps.factory
                    // startReusableNode pairs with composer.end(true) below; between them the node
                    // is created on first composition or reused, then its policy, locals, key hash
                    // and modifier are written in that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeCalls.set(composer, policy, NodeOps.setPolicy)
                    ComposeCalls.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it, so unchanged recompositions skip the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeCalls.set(composer, materialized, NodeOps.setModifier)
                    LoadingIndicator.draw(
                        androidx.compose.foundation.layout.b_2.a.a(modifier, Alignments.center),
                        Color.spinnerColor, 0f, 0L, 0, composer, 48, 28
                    )
                    composer.end(true)
                    // The effect lambda is rebuilt and remembered only when the view-model
                    // instance changes or the slot is still empty; recompositions with the same
                    // view model reuse the stored block.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var block = composer.rememberedValue()
                    if (viewModelChanged || block === EmptySlot.VALUE) {
                        val effect: suspend CoroutineScope.() -> Unit = { DebouncedClickCoroutine(viewModel) }
                        block = effect
                        composer.updateRememberedValue(block)
                    }
                    // The effect key passed is the constant Unit, and the remembered block runs
                    // DebouncedClickCoroutine with the captured view model.
                    @Suppress("UNCHECKED_CAST")
                    ComposeCalls.launchedEffect(composer, Unit, block as suspend CoroutineScope.() -> Unit)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val node = target as TextFieldNode
                var start = p1 as Int
                var end = p2 as Int
                val isOriginal = p3 as Boolean
                // When isOriginal is false, both offsets are in transformed-text coordinates and
                // are mapped back through offsetMapping before any comparison.
                if (!isOriginal) {
                    start = node.offsetMapping.toOriginal(start)
                }
                if (!isOriginal) {
                    end = node.offsetMapping.toOriginal(end)
                }
                var handled = true
                if (node.enabled) {
                    val selection = node.value.selection
                    // The current selection packs start in the high 32 bits and end in the low 32;
                    // a range identical to it returns false without calling onValueChange.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Range check against the original text: for a 5-character text, (2, 7)
                        // fails because 7 exceeds 5, so toolbar and handles are hidden and false
                        // is returned, while (5, 5) passes.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= node.value.text.content.length) {
                            // A non-empty range given in transformed coordinates enters selection
                            // mode; a collapsed range, or one given in original coordinates, hides
                            // toolbar and handles instead.
                            if (!isOriginal && start != end) {
                                node.selectionManager.enterSelectionMode(true)
                            } else {
                                val manager = node.selectionManager
                                manager.setToolbarVisible(false)
                                manager.setHandleState(HandleState.None)
                            }
                            // Either way the new range is sent to onValueChange with the unchanged
                            // text and a null third value, and the method returns true.
                            val onValueChange = node.state.onValueChange
                            val text = node.value.text
                            val range = TextRanges.of(start, end)
                            onValueChange.invoke(TextValue(text, range, null))
                        } else {
                            val manager = node.selectionManager
                            manager.setToolbarVisible(false)
                            manager.setHandleState(HandleState.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            2 -> {
                val page = target as BoostPageBody.BoostDetail.OnboardingDetailPage
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The text key passed is keyPrefix followed by a fixed suffix, and the shown
                    // text is the page detail's description.
                    HelpSections.videoSection(
                        null,
                        page.keyPrefix() + "_detailpage_detailpage_description_",
                        page.detail().description().text(),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val modifier = target as Modifier
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The title comes from a string resource read through the composer, and the
                    // modifier is the captured target.
                    HelpSections.titledSection(
                        modifier,
                        StringResources.get(2131952878, 6, composer),
                        false,
                        WidgetContents.defaultContent,
                        composer,
                        3456,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val account = target as AccountInfoData
                p1 as AnimatedVisibilityScope
                // Unlike the lazy-item cases, this content has no changed-flags check and composes
                // on every call.
                val composer = p2 as Composer
                val modifier = androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1f)
                // amount() is rendered to text and reparsed as BigDecimal before formatting, so
                // 12.5 becomes "12.5" and then 12.5f; text BigDecimal cannot parse throws
                // NumberFormatException.
                val amount = account.amount().toString()
                StatusCards.StatusCard(
                    2131951833, 2131952657, 438, composer, modifier,
                    SharedUtils.formatFloat(BigDecimal(amount).toFloat())
                )
                return Unit
            }
            5 -> {
                // Forwards the first argument, which may be null, to the dispatcher; p2 and p3 are
                // ignored.
                val dispatcher = target as CallbackDispatcher
                dispatcher.invoke(p1 as Throwable?)
                return Unit
            }
            6 -> {
                val highlight = target as String
                val title = p1 as String
                val composer = p2 as Composer
                // This replace group is closed by composer.end(false) before returning, on both
                // the matched and unmatched paths.
                composer.startReplaceGroup(-1157025704)
                // Only the first occurrence is styled: highlight "run" in "Morning run plan" gives
                // index 8, so the result is "Morning ", styled "run", then " plan". An empty
                // highlight gives index 0 and an empty styled span.
                val index = title.indexOf(highlight)
                val builder = AnnotatedString.Builder()
                if (index < 0) {
                    builder.append(title)
                } else {
                    builder.append(title.substring(0, index))
                    // Highlight the matched part in the accent colour.
                    val styleIndex = builder.pushStyle(
                        SpanStyleRange(
                            ColorPalette.colorPink.packed, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65534
                        )
                    )
                    // The finally block pops the style even if append throws, keeping the
                    // builder's style stack balanced.
                    try {
                        builder.append(highlight)
                    } finally {
                        builder.pop(styleIndex)
                    }
                    // Resumes after the match; in the example, index 8 plus length 3 gives offset
                    // 11.
                    builder.append(title.substring(highlight.length + index))
                }
                val result = builder.toAnnotatedString()
                composer.end(false)
                return result
            }
            7 -> {
                val lock = target as LockImpl
                // The owner field is cleared through the atomic updater before unlock is called
                // with a null owner; the three arguments are ignored.
                LockImpl.ownerUpdater.set(lock, null)
                lock.unlock(null)
                return Unit
            }
            8 -> {
                val pool = target as Semaphore
                // Returns one permit to the semaphore; all three arguments are ignored.
                pool.release()
                return Unit
            }
            9 -> {
                val state = target as TextFieldState
                // Only the pointer change in p2 is used, and its position goes to the gesture
                // handler's move callback.
                val change = p2 as PointerInputChange
                state.gestureHandler.onMove(change.position)
                return Unit
            }
            10 -> {
                val fragment = target as PostWorkoutFeedbackQuestionFragment
                val type = p1 as FeedbackType
                var chip = p2 as FeedbackChip?
                val text = p3 as String
                val viewModel = fragment.feedbackViewModel
                val session = fragment.sharedViewModel.feedbackSession
                var result: Any? = null
                // A submission is recorded at most once per open session: with no session, a
                // closed one, or an existing submission, the branch returns null and changes
                // nothing.
                if (session != null && !session.closed && session.submission == null) {
                    val context = session.context as PostWorkoutFeedbackContext
                    // A chip only counts when it belongs to the selected feedback type.
                    if (chip == null || chip.type != type) {
                        chip = null
                    }
                    // Trimming decides hasInput, so whitespace-only text counts as no input and
                    // the stored text is the trimmed form.
                    val trimmed = text.trim()
                    val hasInput = trimmed.length > 0
                    // A matching chip fixes the reason by its ordinal; without one, the feedback
                    // type picks a plain or WithInput reason. Type ordinal 1, no chip and text "
                    // slow " give TooEasyWithInput; an unlisted ordinal throws
                    // NoWhenBranchMatchedException.
                    val reason = if (chip != null) {
                        when (chip.ordinal) {
                            0 -> FeedbackReason.TooSlow
                            1 -> FeedbackReason.NotEnoughRange
                            2 -> FeedbackReason.TooMuchRest
                            3 -> FeedbackReason.TooBoring
                            4 -> FeedbackReason.KneePain
                            5 -> FeedbackReason.TiredTooFast
                            6 -> FeedbackReason.PaceTooFast
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        when (type.ordinal) {
                            0 -> if (hasInput) FeedbackReason.JustRightWithInput else FeedbackReason.JustRight
                            1 -> if (hasInput) FeedbackReason.TooEasyWithInput else FeedbackReason.TooEasy
                            2 -> if (hasInput) FeedbackReason.TooHardWithInput else FeedbackReason.TooHard
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    val submission = FeedbackSubmission(context, type, chip, trimmed, hasInput, reason)
                    // Storing the submission on the session makes later calls for the same session
                    // return null.
                    session.submission = submission
                    result = submission
                }
                return result
            }
            11 -> {
                val config = target as ActivityTemplateConfig
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The header shows the config title in the colour ColorPalette.colorOf derives
                    // from the theme's colour value.
                    TemplateHeader.Header(
                        null,
                        config.content().title(),
                        ColorPalette.colorOf(config.content().theme().colorValue()),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val limiter = target as SizeLimiter
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // maxSize packs width in the high 32 bits and height in the low 32. With limiter
                // width 100, incoming width bounds 0..80 give a minimum width of 80, and bounds
                // 120..200 give 120.
                val maxSize = limiter.maxSize
                val packed = constraints.packed
                val minWidth = Constraints.minWidth(packed)
                val packed2 = constraints.packed
                // Raise the minimum width and height to the limiter's size, within the incoming bounds.
                val placed = measurable.measure(
                    Constraints.copy(
                        packed,
                        MathUtils.clamp((maxSize shr 32).toInt(), minWidth, Constraints.maxWidth(packed2)),
                        0,
                        MathUtils.clamp(
                            (maxSize and 0xffffffffL).toInt(),
                            Constraints.minHeight(packed2),
                            Constraints.maxHeight(packed2)
                        ),
                        0,
                        10
                    )
                )
                // The layout takes the measured child's width and height, and placement is handed
                // to PlaceAction built from that placeable and 12.
                return scope.layout(placed.width, placed.height, placementBlock = PlaceAction(placed, 12))
            }
            13 -> {
                val dialog = target as ActivitiesAddDetailDialog
                val int = p1 as Int
                val binding = dialog.binding
                if (binding != null) {
                    val root = binding.root
                    val params = root.layoutParams as ViewGroup.MarginLayoutParams
                    // Bottom margin is 27 dp converted with the app context's display density,
                    // rounded, plus the argument; at density 2.0 and argument 300 that is 54 + 300
                    // = 354 px.
                    params.bottomMargin = ColorRounding.round(
                        27 * MainThreadHelper.appContext().resources.displayMetrics.density
                    ) + int
                    root.layoutParams = params
                }
                // binding is read again here; when it is null, the margin update and this
                // visibility update are each skipped without error.
                val current = dialog.binding
                if (current != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE, so the footer shows only when the
                    // argument is zero or negative.
                    current.footerView.visibility = if (int <= 0) 0 else 8
                }
                return Unit
            }
            else -> {
                // Every kind outside 0 to 13 lands here: same margin rule as kind 13, but the date
                // picker rather than a footer is hidden when the argument is positive.
                val dialog = target as ActivitiesEditDetailDialog
                val int = p1 as Int
                val binding = dialog.binding
                if (binding != null) {
                    val root = binding.root
                    val params = root.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = ColorRounding.round(
                        27 * MainThreadHelper.appContext().resources.displayMetrics.density
                    ) + int
                    root.layoutParams = params
                }
                val current = dialog.binding
                if (current != null) {
                    (current.datePicker as DateWheelLayout).visibility = if (int <= 0) 0 else 8
                }
                return Unit
            }
        }
    }
}
