/*
 * Packs a dozen unrelated callbacks into one function object, where the integer kind fixed at
 * construction picks the behavior that invoke runs. The three other slots, extra, target and
 * items, hold whatever the caller captured, and each branch casts them back to the types it
 * expects, so a mismatch between a constructor call and its kind fails with a ClassCastException
 * only when invoke runs. The branches cover filling lazy lists, switching the main screen's tab
 * fragments, keeping text field state in step, drawing a text field's highlight and text,
 * rewriting span ranges, applying edit and keyboard commands including undo and redo, pushing a
 * navigation entry, reading string rows from SQLite, and attaching a lifecycle observer. Some
 * branches keep state across calls only through the mutable objects they were given, such as the
 * Ref holders and the undo stacks, so the order of calls matters there.
 */
package app.main.actions

import achievement.AchievementManager
import app.activities3.ActivitiesFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.w
import androidx.lifecycle.Lifecycle
import composables.ComposableBlock
import compat.ResourceCompat
import dbutil.ColumnLookup
import defaultplan.DefaultPlanFragment
import app.recommend.ValueEffect
import geometry.RectFactory
import graphics.ColorValues
import graphics.alpha
import graphics.unspecified
import graphics.withAlpha
import graphics.packed
import graphics.DrawCanvas
import handlers.ActionHandler
import app.util7.Anchor
import layout.ValueProvider
import input.content
import input.copyOf
import input.toTransformed
import input.update
import editing.apply
import drawing.canvas
import drawing.drawContext
import drawing.instance
import graphics.none
import style.none
import textfield.didOverflow
import androidx.lifecycle.e
import androidx.lifecycle.l
import androidx.fragment.app.t
import androidx.fragment.app.x0
import java.util.ArrayList
import java.util.Objects
import kotlin.jvm.internal.Ref
import layout.LayoutScope
import layout.ScopeEntry
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.MainFragment
import life.enerjoy.parrot.db.ParrotContentStringsEntity
import app.config3.TagLogger
import app.main.ui.MainFragmentAction
import app.main.ui.MainFragmentDelayedTask
import app.main.ui.PremiumState
import navigation.ContentSlot
import app.plan.recommend.OnboardingContentLambda
import app.plan.ui.PlanFragment
import app.privacy.BrazilPrivacyFragment
import app.avatar.ProfileTabFragment
import app.screens.BoostTabFragment
import app.screens.LazyItemContent
import app.screens.ListIndexLambda
import app.screens.ListKeyLambda
import selection.PreparedSelection
import style.NoForeground
import app.main.tab.MainTabData
import app.main.tab.MainTabViewHolder
import app.main.tab.TabType
import text.OffsetRange
import text.Paragraphs
import app.dispatch2.SpanStyleRange
import textfield.ActivityState
import textfield.FieldState
import textfield.ScrollTarget
import v4.CommandLambda
import app.workout.Workout
import app.workout2.LazyWorkoutItemContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.sqlite.SQLiteConnection

/**
 * Single-argument function whose branch is chosen by kind; each secondary constructor only
 * reorders its arguments into the four stored slots, and kinds 0 and 5 are fixed by their
 * constructors, while the other two constructors take the kind from the caller.
 */
class MainLambda private constructor(
    val kind: Int,
    val extra: Any?,
    val target: Any?,
    val items: Any?,
) : (Any?) -> Any? {

    /**
     * Always builds kind 0, with writeSnapshots in extra, the state in target and readSnapshots in
     * items; flag is not stored.
     */
    constructor(state: MutableState<Any?>, readSnapshots: ArrayList<*>, writeSnapshots: List<*>, flag: Boolean) : this(0, writeSnapshots, state, readSnapshots)

    /**
     * Maps (o1, o2, o3, i) to kind i, target o1, items o2 and extra o3, so the caller's argument
     * order differs from the stored order.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, i: Int) : this(i, o3, o1, o2)

    /**
     * Maps from to extra, to to target and fragment to items, with the kind passed last.
     */
    constructor(from: List<*>?, to: Any?, fragment: Any?, kind: Int) : this(kind, from, to, fragment)

    /**
     * Always builds kind 5, with the callback in items, previous in target and selected in extra.
     */
    constructor(my: (Any?) -> Unit, previous: MutableState<Any?>, selected: MutableState<Any?>) : this(5, selected, previous, my)

    /**
     * Only kinds 7, 10 and 11 return their own result; every other branch either returns Unit
     * early or falls through to the final return Unit, whatever its last expression computes.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val state = target as MutableState<Any?>
                val readSnapshots = items as ArrayList<*>
                val writeSnapshots = extra as List<*>
                val subscriber = p1 as LayoutScope
                // Sets inProgress to true while every read entry and then every write entry is
                // applied to the scope, and back to false afterwards; there is no try/finally, so
                // if an applyTo call throws, the flag stays true.
                subscriber.inProgress = true
                // Read entries are applied first and write entries second, each list in index
                // order.
                for (i in readSnapshots.indices) {
                    (readSnapshots[i] as ScopeEntry).applyTo(subscriber)
                }
                for (i in writeSnapshots.indices) {
                    (writeSnapshots[i] as ScopeEntry).applyTo(subscriber)
                }
                subscriber.inProgress = false
                // Reads the state's value after the entries are applied; the when is used as a
                // statement, so this value is not what invoke returns.
                state.value
            }
            // Fills a lazy list for one workout: two fixed items keyed "image" and "description",
            // followed by one row per element of the workout list.
            1 -> {
                val item = p1 as LazyListScope
                val workout = extra as List<*>
                val fragment = items as Function1<*, *>
                val gson = target as Workout
                LazyListScope.item(item, "image", ComposableBlock(890309800, LazyWorkoutItemContent(2, gson), true), 2)
                LazyListScope.item(item, "description", ComposableBlock(315530385, LazyWorkoutItemContent(3, gson), true), 2)
                // The row count is the list's size, and key, content type and row content each
                // receive the same list, so row i in every lambda refers to element i.
                item.items(
                    workout.size,
                    ListKeyLambda(18, ValueProvider(4), workout),
                    ListIndexLambda(26, workout),
                    ComposableBlock(2039820996, ActionHandler(workout, fragment, 1), true)
                )
            }
            // Emits one row per exercise with a null key, so rows are identified by their position
            // rather than by a stable key.
            2 -> {
                val fragment = p1 as LazyListScope
                val exercises = extra as List<*>
                val target = target as ComposableLambda
                val items = items as ComposableLambda
                fragment.items(exercises.size, null, ListIndexLambda(27, exercises), ComposableBlock(802480018, LazyItemContent(exercises, target, items, 2), true))
            }
            3 -> {
                val scope = p1 as LazyListScope
                val fragment = extra as List<*>
                val to = target as MutableState<Any?>
                val my = items as BrazilPrivacyFragment
                // One row per element of the list, with no key, and the row content built from the
                // state, the fragment and the list.
                LazyListScope.itemsDefault(scope, fragment.size, null, ComposableBlock(1326452285, OnboardingContentLambda(to, my, fragment, 1), true), 6)
            }
            // Switches the visible tab: it shows or creates the chosen tab's fragment, hides the
            // other tabs' fragments in the same transaction, then recolors every tab holder.
            4 -> {
                val target = target as MainFragment
                val items = items as ArrayList<MainTabViewHolder>
                val extra = extra as View
                val p1 = p1 as MainTabData
                // If target.w() returns false, no transaction is made and the tab colors are left
                // unchanged.
                if (!target.w()) {
                    return Unit
                }
                val mChildFragmentManager = target.o()
                // Every add, show and hide below goes into this one transaction, which is
                // committed once, after the hide loop.
                val beginTransaction = TransactionRecord(mChildFragmentManager)
                val tabType = p1.tabType
                val currentTag = tabType.tag()
                // A fragment is reused when one with the tab's tag is already in the child
                // fragment manager; otherwise a new one is created and added under that tag, so a
                // second click on the same tab shows the existing instance.
                val existing = target.o().findByTag(currentTag)
                if (existing == null) {
                    if (TagLogger.isEnabled) {
                        PremiumState.isVip()
                        Objects.toString(p1)
                    }
                    // Maps the tab's ordinal to a new fragment; ordinal 0 gives PlanFragment for
                    // VIP users and DefaultPlanFragment otherwise, and any ordinal above 3 throws.
                    val next = when (tabType.ordinal) {
                        0 -> if (PremiumState.isVip()) {
                            PlanFragment()
                        } else {
                            DefaultPlanFragment()
                        }
                        1 -> BoostTabFragment()
                        2 -> ActivitiesFragment()
                        3 -> ProfileTabFragment()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Adds the new fragment into R.id.fragment_container under currentTag, so the
                    // next lookup by that tag finds it.
                    beginTransaction.addFragment(R.id.fragment_container, next, currentTag, 1)
                } else beginTransaction.showFragment(existing)
                // Hide every other tab's fragments
                for (i in items) {
                    // Lists every tag a tab's fragment may be stored under; ordinals 0 and 1 have
                    // two tags each, so fragments of either kind for those tabs get hidden.
                    val listOf = when (i.tabType.ordinal) {
                        0 -> listOf("MyPlan", "WSMyPlan")
                        1 -> listOf("Discovery", "Boost")
                        2 -> listOf("Activities")
                        3 -> listOf("Profile")
                        else -> throw NoWhenBranchMatchedException()
                    }
                    for (it in listOf) {
                        // Any tag other than currentTag is hidden, including the second tag of the
                        // selected tab; for example, selecting a tab whose tag is "MyPlan" still
                        // hides a fragment tagged "WSMyPlan". Only tabs that have a holder in
                        // items are visited here.
                        if (it != currentTag) {
                            val existedFragment = target.o().findByTag(it)
                            if (existedFragment != null) {
                                existedFragment.toString()
                                beginTransaction.hideFragment(existedFragment)
                            }
                        }
                    }
                }
                // Commits the show/add and all the hides together, so no frame shows two tabs at
                // once.
                beginTransaction.commit(true, true)
                for (item in items) {
                    // The holder whose tab type matches the selected one gets R.color.Nimo and
                    // every other holder gets R.color.greyLight; for example, selecting the third
                    // tab of four colors one icon and label Nimo and three greyLight.
                    val i = if (item.tabType == tabType) R.color.Nimo else R.color.greyLight
                    item.icon.setImageTintList(ResourceCompat.getColorStateList(item.icon.getContext(), i))
                    item.label.setTextColor(ResourceCompat.getColor(item.label.getContext(), i))
                }
                // Only the MyPlan tab posts the delayed task onto the view and flushes the
                // achievement queue, and it does so after the transaction has been committed.
                if (tabType == TabType.MyPlan) {
                    extra.post(MainFragmentDelayedTask(target, 1))
                    @Suppress("UNCHECKED_CAST")
                    AchievementManager.flushQueue(MainFragmentAction(target, 0) as () -> Unit)
                }
            }
            // Keeps two states in step with a text field: target stores the whole TextFieldValue,
            // while extra stores only its text.
            5 -> {
                val my = items as (Any?) -> Unit
                val my2 = target as MutableState<Any?>
                val mutableState = extra as MutableState<Any?>
                val value = p1 as TextFieldValue
                // The full value is stored on every call, so selection-only changes still reach
                // target.
                my2.value = value
                // The comparison is made before extra is overwritten; doing it afterwards would
                // always find the two equal.
                val equals = mutableState.value == value.content.text
                val promotedSelection = value.content
                mutableState.value = promotedSelection.text
                // The callback fires only when the text changed; for example, moving the cursor
                // inside "abc" updates target but does not call my.
                if (!equals) {
                    my(promotedSelection.text)
                }
            }
            6 -> {
                // Draws the highlighted ranges and then the text itself
                val result = target as FieldState
                val state = items as TextFieldValue
                val state2 = extra as OffsetMapping
                val drawScope = p1 as DrawScope
                // Nothing is drawn while layoutProxy() returns null, as before the first text
                // layout.
                val textLayoutInput = result.layoutProxy()
                if (textLayoutInput != null) {
                    val canvas = drawScope.drawContext().canvas()
                    // Both ranges are packed offsets, read via .packed; at most one highlight is
                    // drawn, chosen in the order highlightRange, then dimRange, then the field's
                    // own selection.
                    val selectionRange = (result.highlightRange.value as OffsetRange).packed
                    val compositionRange = (result.dimRange.value as OffsetRange).packed
                    val style = textLayoutInput.layout
                    val placeholderStyle = style.input
                    val constraints = style.paragraphs
                    val paint = result.highlightPaint
                    val shader = result.highlightColor
                    // Each candidate range is converted from original text offsets to transformed
                    // text offsets through the OffsetMapping before a path is requested, because
                    // the layout is built from the transformed text.
                    if (!OffsetRange.isCollapsed(selectionRange)) {
                        paint.setColor(shader)
                        val min = OffsetRange.min(selectionRange)
                        val horizontalPosition = state2.toTransformed(min)
                        val max = OffsetRange.max(selectionRange)
                        val end = state2.toTransformed(max)
                        // A range that maps to equal start and end positions draws nothing, even
                        // though it was not collapsed in the original offsets.
                        if (horizontalPosition != end) {
                            canvas.drawPath(style.pathForRange(horizontalPosition, end), paint)
                        }
                    } else if (!OffsetRange.isCollapsed(compositionRange)) {
                        // The dimRange highlight uses the text style's color at one fifth of its
                        // alpha; for example, a fully opaque text color gives a highlight with
                        // alpha 0.2F.
                        val spanStyle = placeholderStyle.style
                        val textColor = spanStyle.color()
                        var color1: Color? = ColorValues(textColor)
                        // When textColor equals 16L, no color value is kept and Color.unspecified
                        // is used as the base instead.
                        if (textColor == 16L) {
                            color1 = null
                        }
                        val baseColor = if (color1 != null) color1.packed else Color.unspecified
                        paint.setColor(Color.withAlpha(Color.alpha(baseColor) * 0.2F, baseColor))
                        val min = OffsetRange.min(compositionRange)
                        val horizontalPosition = state2.toTransformed(min)
                        val max = OffsetRange.max(compositionRange)
                        val end = state2.toTransformed(max)
                        if (horizontalPosition != end) {
                            canvas.drawPath(style.pathForRange(horizontalPosition, end), paint)
                        }
                    } else if (!OffsetRange.isCollapsed(state.selection)) {
                        paint.setColor(shader)
                        val selection = state.selection
                        val min = OffsetRange.min(selection)
                        val horizontalPosition = state2.toTransformed(min)
                        val max = OffsetRange.max(selection)
                        val end = state2.toTransformed(max)
                        if (horizontalPosition != end) {
                            canvas.drawPath(style.pathForRange(horizontalPosition, end), paint)
                        }
                    }
                    // The layout size is packed with the width in the high 32 bits and the height
                    // in the low 32 bits.
                    val size = style.size
                    // Clipping is needed when the laid-out width or height is smaller than the
                    // paragraphs' width or height, or when the paragraphs report overflow, unless
                    // the overflow setting is 3.
                    val isOutOfBounds = ((size shr 32).toInt() < constraints.width || constraints.didOverflow || (size and 0xffffffffL).toInt() < constraints.height) &&
                        placeholderStyle.overflow != 3
                    if (isOutOfBounds) {
                        // Builds the clip rectangle at offset 0 with the layout's integer width
                        // and height turned into floats and repacked as float bits, high half for
                        // width and low half for height.
                        val offset = RectFactory.fromOffsetAndSize(
                            0L,
                            ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                                ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                        )
                        // The save happens only when clipping, and it is matched by the restore in
                        // the finally block under the same condition.
                        canvas.save()
                        DrawCanvas.clipRect(canvas, offset)
                    }
                    // Missing decoration, shadow and draw style fall back to none, none and Fill
                    // before painting.
                    val paragraph2 = placeholderStyle.style.spanStyle
                    val foreground = paragraph2.foreground
                    val decoration = paragraph2.decoration ?: TextDecoration.none
                    val shadow = paragraph2.shadow ?: Shadow.none
                    val drawStyle = paragraph2.drawStyle ?: Fill.instance
                    try {
                        val brush = foreground.brush()
                        // A brush foreground is painted with its own alpha, or 1.0F for
                        // NoForeground; otherwise the text is painted with a plain color, which is
                        // Color.unspecified for NoForeground.
                        if (brush != null) {
                            Paragraphs.paintWithBrush(constraints, canvas, brush, if (foreground !== NoForeground.instance) foreground.alpha() else 1.0F, shadow, decoration, drawStyle)
                        } else {
                            val unspecifiedColor = if (foreground !== NoForeground.instance) foreground.color() else Color.unspecified
                            Paragraphs.paintWithColor(constraints, canvas, unspecifiedColor, shadow, decoration, drawStyle)
                        }
                    } finally {
                        // Restoring in finally keeps the clip from staying on the shared canvas if
                        // painting throws.
                        if (isOutOfBounds) {
                            canvas.restore()
                        }
                    }
                }
            }
            // Maps annotated ranges one at a time, carrying the Ref flag between calls so that the
            // range following one equal to previous can be replaced.
            7 -> {
                val hold = target as Ref.BooleanRef
                val previous = items as AnnotatedString.Range<Any>
                val extra = extra as SpanStyle?
                val newValue = p1 as AnnotatedString.Range<Any>
                var result = newValue
                // The flag still holds the result of the previous call, so only the range right
                // after a match is eligible.
                if (hold.element) {
                    val blocks = newValue.item
                    val end = newValue.end
                    val start = newValue.start
                    // Replacement also needs a SpanStyle item with exactly the start and end of
                    // previous; for example, previous at 2..5 followed by a SpanStyle range at
                    // 2..5 is replaced, while one at 2..6 is returned unchanged.
                    if (blocks is SpanStyle && start == previous.start && end == previous.end) {
                        // The replacement keeps the bounds and swaps the item for extra, or for a
                        // new SpanStyleRange when extra is null.
                        result = AnnotatedString.Range<Any>(extra ?: SpanStyleRange(), start, end)
                    }
                }
                // The flag is updated after the check, for use by the next call, whether or not
                // this range was replaced.
                hold.element = previous == newValue
                return result
            }
            // Applies a batch of edit commands to the EditProcessor and passes on the resulting
            // value.
            8 -> {
                val this_ = target as EditProcessor
                val my = items as (Any?) -> Unit
                val to = extra as Ref.ObjectRef<*>
                val readSnapshots = p1 as List<*>
                val oldObserver = to.element as TextInputSession?
                val createSnapshot = this_.apply(readSnapshots)
                // The session held in the Ref at call time, if any, is updated with the new value
                // before the callback runs; a null Ref element skips the update.
                oldObserver?.update(null, createSnapshot)
                // The callback always receives the new value, even when there is no session.
                my(createSnapshot)
            }
            9 -> {
                // Handles a keyboard command on the text field
                val command = target as ActivityState
                val my = items as ScrollTarget
                val handled = extra as Ref.BooleanRef
                val p1 = p1 as PreparedSelection
                // Chooses an action from the command's ordinal; an ordinal above 48 throws, and 47
                // and 48 do nothing.
                when (command.ordinal) {
                    0 -> my.selectionManager.copy(false)
                    1 -> my.selectionManager.paste()
                    2 -> my.selectionManager.cut()
                    // Left arrow: a collapsed selection moves one step left, while an expanded one
                    // collapses to its left edge, which is min for left-to-right and max for
                    // right-to-left; for example, LTR 2..5 becomes 2..2.
                    3 -> {
                        p1.offsetCache.value = null
                        if (!p1.annotated.text.isEmpty()) {
                            // Empty text skips the move, but offsetCache has already been cleared
                            // above.
                            if (OffsetRange.isCollapsed(p1.selection)) {
                                p1.moveCursorLeft()
                            } else if (p1.isLeftToRight()) {
                                val it = OffsetRange.min(p1.selection)
                                p1.setSelection(it, it)
                            } else {
                                val it2 = OffsetRange.max(p1.selection)
                                p1.setSelection(it2, it2)
                            }
                        }
                    }
                    // Right arrow mirrors the left arrow: LTR 2..5 collapses to 5..5, and a
                    // collapsed cursor moves one step right.
                    4 -> {
                        p1.offsetCache.value = null
                        if (!p1.annotated.text.isEmpty()) {
                            if (OffsetRange.isCollapsed(p1.selection)) {
                                p1.moveCursorRight()
                            } else if (p1.isLeftToRight()) {
                                val it3 = OffsetRange.max(p1.selection)
                                p1.setSelection(it3, it3)
                            } else {
                                val it4 = OffsetRange.min(p1.selection)
                                p1.setSelection(it4, it4)
                            }
                        }
                    }
                    // Word-left jump: left-to-right text moves to the previous word offset and
                    // right-to-left text to the next one; a null offset leaves the selection as it
                    // is.
                    5 -> {
                        val cache = p1.offsetCache
                        cache.value = null
                        val text = p1.annotated.text
                        if (!p1.annotated.text.isEmpty()) {
                            if (p1.isLeftToRight()) {
                                cache.value = null
                                if (!text.isEmpty()) {
                                    val offset = p1.previousWordOffset()
                                    if (offset != null) {
                                        val intValue = offset.toInt()
                                        p1.setSelection(intValue, intValue)
                                    }
                                }
                            } else {
                                cache.value = null
                                if (!text.isEmpty()) {
                                    val offset2 = p1.nextWordOffset()
                                    if (offset2 != null) {
                                        val intValue2 = offset2.toInt()
                                        p1.setSelection(intValue2, intValue2)
                                    }
                                }
                            }
                        }
                    }
                    // Word-right jump, the mirror of the word-left jump.
                    6 -> {
                        val cache = p1.offsetCache
                        cache.value = null
                        val text = p1.annotated.text
                        if (!p1.annotated.text.isEmpty()) {
                            if (p1.isLeftToRight()) {
                                cache.value = null
                                if (!text.isEmpty()) {
                                    val offset3 = p1.nextWordOffset()
                                    if (offset3 != null) {
                                        val intValue3 = offset3.toInt()
                                        p1.setSelection(intValue3, intValue3)
                                    }
                                }
                            } else {
                                cache.value = null
                                if (!text.isEmpty()) {
                                    val offset4 = p1.previousWordOffset()
                                    if (offset4 != null) {
                                        val intValue4 = offset4.toInt()
                                        p1.setSelection(intValue4, intValue4)
                                    }
                                }
                            }
                        }
                    }
                    // Paragraph moves delegate to PreparedSelection with no empty-text check here.
                    7 -> p1.previousParagraph()
                    8 -> p1.nextParagraph()
                    // Line up: moves to lineOffset(layout, -1); when there is no layout, the
                    // selection is left unchanged. Line and page moves do not clear offsetCache,
                    // unlike the horizontal moves.
                    9 -> {
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        val next = p1.layout
                        if (next != null) {
                            val value = p1.lineOffset(next, -1)
                            p1.setSelection(value, value)
                        }
                    }
                    // Line down: the same as line up, with a step of 1.
                    10 -> {
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        val next2 = p1.layout
                        if (next2 != null) {
                            val value2 = p1.lineOffset(next2, 1)
                            p1.setSelection(value2, value2)
                        }
                    }
                    // Page up and page down use layoutProxy and pageOffset with a step of -1 or 1,
                    // and are skipped when the layout proxy is null.
                    11 -> {
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        val next3 = p1.layoutProxy
                        if (next3 != null) {
                            val value3 = p1.pageOffset(next3, -1)
                            p1.setSelection(value3, value3)
                        }
                    }
                    12 -> {
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        val next4 = p1.layoutProxy
                        if (next4 != null) {
                            val value4 = p1.pageOffset(next4, 1)
                            p1.setSelection(value4, value4)
                        }
                    }
                    // Line start and line end ignore direction, while cases 15 and 16 swap them
                    // for right-to-left text.
                    13 -> p1.lineStart()
                    14 -> p1.lineEnd()
                    15 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        if (p1.isLeftToRight()) {
                            p1.lineStart()
                        } else {
                            p1.lineEnd()
                        }
                    }
                    16 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        if (p1.isLeftToRight()) {
                            p1.lineEnd()
                        } else {
                            p1.lineStart()
                        }
                    }
                    // Jumps to the start of the text, collapsing the selection to 0..0.
                    17 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        p1.setSelection(0, 0)
                    }
                    18 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        // Jumps to the end of the text; for example, with "hello" the selection
                        // becomes 5..5.
                        val length = p1.annotated.text.length
                        p1.setSelection(length, length)
                    }
                    // Cases 19 to 24 ask for a command list built from a CommandLambda code and
                    // apply it only when commandsFor returns non-null.
                    19 -> {
                        val list = p1.commandsFor(CommandLambda(23))
                        if (list != null) {
                            my.apply(list)
                        }
                    }
                    20 -> {
                        val list2 = p1.commandsFor(CommandLambda(24))
                        if (list2 != null) {
                            my.apply(list2)
                        }
                    }
                    21 -> {
                        val list3 = p1.commandsFor(CommandLambda(25))
                        if (list3 != null) {
                            my.apply(list3)
                        }
                    }
                    22 -> {
                        val list4 = p1.commandsFor(CommandLambda(26))
                        if (list4 != null) {
                            my.apply(list4)
                        }
                    }
                    23 -> {
                        val list5 = p1.commandsFor(CommandLambda(27))
                        if (list5 != null) {
                            my.apply(list5)
                        }
                    }
                    24 -> {
                        val list6 = p1.commandsFor(CommandLambda(28))
                        if (list6 != null) {
                            my.apply(list6)
                        }
                    }
                    25 -> {
                        // Enter: a single-line field runs its IME action and reports the outcome
                        // through handled, while a multi-line field inserts a newline.
                        if (my.singleLine) {
                            handled.element = my.state.keyboardActions.handler.dispatcher.runAction(my.imeAction)
                        } else {
                            // A newCursorPosition of 1 places the cursor after the inserted
                            // character.
                            my.apply(listOf(CommitTextCommand("\n", 1)))
                        }
                    }
                    26 -> {
                        if (my.singleLine) {
                            // Tab in a single-line field sets handled to false and inserts
                            // nothing, while a multi-line field inserts a tab character.
                            handled.element = false
                        } else {
                            my.apply(listOf(CommitTextCommand("\t", 1)))
                        }
                    }
                    27 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        // Select all: from 0 to the text length, for example 0..5 for "hello";
                        // empty text leaves the selection as it is.
                        p1.setSelection(0, p1.annotated.text.length)
                    }
                    // Cases 28 to 43 repeat the moves above and then call extendSelection, so the
                    // selection grows from its anchor instead of collapsing.
                    28 -> {
                        p1.moveCursorLeft()
                        p1.extendSelection()
                    }
                    29 -> {
                        p1.moveCursorRight()
                        p1.extendSelection()
                    }
                    30 -> {
                        val cache = p1.offsetCache
                        cache.value = null
                        val text = p1.annotated.text
                        if (!p1.annotated.text.isEmpty()) {
                            if (p1.isLeftToRight()) {
                                cache.value = null
                                if (!text.isEmpty()) {
                                    val offset5 = p1.previousWordOffset()
                                    if (offset5 != null) {
                                        val intValue5 = offset5.toInt()
                                        p1.setSelection(intValue5, intValue5)
                                    }
                                }
                            } else {
                                cache.value = null
                                if (!text.isEmpty()) {
                                    val offset6 = p1.nextWordOffset()
                                    if (offset6 != null) {
                                        val intValue6 = offset6.toInt()
                                        p1.setSelection(intValue6, intValue6)
                                    }
                                }
                            }
                        }
                        // extendSelection runs even when the word offset was null or the text was
                        // empty, since this call sits outside the empty-text check.
                        p1.extendSelection()
                    }
                    31 -> {
                        val cache = p1.offsetCache
                        cache.value = null
                        val text = p1.annotated.text
                        if (!p1.annotated.text.isEmpty()) {
                            if (p1.isLeftToRight()) {
                                cache.value = null
                                if (!text.isEmpty()) {
                                    val offset7 = p1.nextWordOffset()
                                    if (offset7 != null) {
                                        val intValue7 = offset7.toInt()
                                        p1.setSelection(intValue7, intValue7)
                                    }
                                }
                            } else {
                                cache.value = null
                                if (!text.isEmpty()) {
                                    val offset8 = p1.previousWordOffset()
                                    if (offset8 != null) {
                                        val intValue8 = offset8.toInt()
                                        p1.setSelection(intValue8, intValue8)
                                    }
                                }
                            }
                        }
                        p1.extendSelection()
                    }
                    32 -> {
                        p1.previousParagraph()
                        p1.extendSelection()
                    }
                    33 -> {
                        p1.nextParagraph()
                        p1.extendSelection()
                    }
                    34 -> {
                        p1.lineStart()
                        p1.extendSelection()
                    }
                    35 -> {
                        p1.lineEnd()
                        p1.extendSelection()
                    }
                    // In cases 36 to 43, empty text still calls extendSelection before returning
                    // early.
                    36 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            p1.extendSelection()
                            return Unit
                        }
                        if (p1.isLeftToRight()) {
                            p1.lineStart()
                        } else {
                            p1.lineEnd()
                        }
                        p1.extendSelection()
                    }
                    37 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            p1.extendSelection()
                            return Unit
                        }
                        if (p1.isLeftToRight()) {
                            p1.lineEnd()
                        } else {
                            p1.lineStart()
                        }
                        p1.extendSelection()
                    }
                    // With a null layout, the line move is skipped but extendSelection still runs.
                    38 -> {
                        if (p1.annotated.text.isEmpty()) {
                            p1.extendSelection()
                            return Unit
                        }
                        val next5 = p1.layout
                        if (next5 != null) {
                            val value5 = p1.lineOffset(next5, -1)
                            p1.setSelection(value5, value5)
                        }
                        p1.extendSelection()
                    }
                    39 -> {
                        if (p1.annotated.text.isEmpty()) {
                            p1.extendSelection()
                            return Unit
                        }
                        val next6 = p1.layout
                        if (next6 != null) {
                            val value6 = p1.lineOffset(next6, 1)
                            p1.setSelection(value6, value6)
                        }
                        p1.extendSelection()
                    }
                    40 -> {
                        if (p1.annotated.text.isEmpty()) {
                            p1.extendSelection()
                            return Unit
                        }
                        val next7 = p1.layoutProxy
                        if (next7 != null) {
                            val value7 = p1.pageOffset(next7, -1)
                            p1.setSelection(value7, value7)
                        }
                        p1.extendSelection()
                    }
                    41 -> {
                        if (p1.annotated.text.isEmpty()) {
                            p1.extendSelection()
                            return Unit
                        }
                        val next8 = p1.layoutProxy
                        if (next8 != null) {
                            val value8 = p1.pageOffset(next8, 1)
                            p1.setSelection(value8, value8)
                        }
                        p1.extendSelection()
                    }
                    42 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            p1.extendSelection()
                            return Unit
                        }
                        p1.setSelection(0, 0)
                        p1.extendSelection()
                    }
                    43 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            p1.extendSelection()
                            return Unit
                        }
                        val length2 = p1.annotated.text.length
                        p1.setSelection(length2, length2)
                        p1.extendSelection()
                    }
                    44 -> {
                        p1.offsetCache.value = null
                        if (p1.annotated.text.isEmpty()) {
                            return Unit
                        }
                        // Collapses the selection onto the offset stored in the low 32 bits of the
                        // packed selection; for example, if that half holds 7, the selection
                        // becomes 7..7.
                        val selectAll = (p1.selection and 0xffffffffL).toInt()
                        p1.setSelection(selectAll, selectAll)
                    }
                    // Undo works on two singly linked stacks of Anchor nodes, undoHead and
                    // redoHead, each node holding a TextFieldValue in value and the older node in
                    // next.
                    45 -> {
                        // Undo: record the current value, then step back one entry
                        var restored: TextFieldValue? = null
                        val next9 = my.undoManager
                        // The current value is recorded first, so that the head of the undo stack
                        // reflects the present state before stepping back.
                        next9?.record(TextFieldValue.copyOf(p1.value, p1.annotated, p1.selection, 4))
                        val next10 = my.undoManager
                        if (next10 != null) {
                            val selectorState = next10.undoHead
                            if (selectorState != null) {
                                // A head with no next node is the oldest state, so nothing is
                                // undone and onValueChange is not called.
                                val currentIndex = selectorState.next as Anchor?
                                if (currentIndex != null) {
                                    next10.undoHead = currentIndex
                                    // storedChars drops by the length of the text in the entry
                                    // that leaves the undo stack, so it tracks the characters held
                                    // there.
                                    next10.storedChars -= (selectorState.value as TextFieldValue).content.text.length
                                    val e2 = selectorState.value as TextFieldValue
                                    val redoHead = next10.redoHead
                                    // The popped value goes onto the redo stack; for example, with
                                    // undo holding v3, v2, v1 from the top, the undo head becomes
                                    // v2 and redo gets v3 on top.
                                    next10.redoHead = Anchor(27, redoHead, e2)
                                    // The value handed back is the new undo head, that is, the
                                    // state before the popped one.
                                    restored = currentIndex.value as TextFieldValue
                                }
                            }
                            // The restored value reaches the field only through onValueChange; the
                            // selection itself is not changed here.
                            if (restored != null) {
                                my.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Redo pops the top of the redo stack, pushes it onto the undo stack, adds its
                    // text length to storedChars and passes it to onValueChange; an empty redo
                    // stack does nothing. Continuing the undo example, v3 becomes the undo head
                    // again.
                    46 -> {
                        // Redo: move one entry from the redo stack back to the undo stack
                        val item5 = my.undoManager
                        if (item5 != null) {
                            var restored: TextFieldValue? = null
                            val redoState = item5.redoHead
                            if (redoState != null) {
                                item5.redoHead = redoState.next as Anchor?
                                val redoSelectorState = redoState.value as TextFieldValue
                                val undoHead = item5.undoHead
                                item5.undoHead = Anchor(27, undoHead, redoSelectorState)
                                item5.storedChars += redoSelectorState.content.text.length
                                restored = redoState.value as TextFieldValue
                            }
                            if (restored != null) {
                                my.onValueChange.invoke(restored)
                            }
                        }
                    }
                    47, 48 -> {
                        return Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // The entry is added to the back stack as soon as invoke runs, and the returned
            // ValueEffect captures the navigator, the entry and the same list.
            10 -> {
                val backStack = target as SnapshotStateList<Any?>
                val value = items as NavBackStackEntry
                val key = extra as DialogNavigator
                backStack.add(value)
                return ValueEffect(key, value, backStack, 3)
            }
            // Runs one query on the given connection and maps every row to a
            // ParrotContentStringsEntity.
            11 -> {
                val sql = target as String
                val string = items as String
                val list = extra as List<String>
                val connection = p1 as SQLiteConnection
                // The statement is closed in the finally block, whether the rows are read or an
                // exception is thrown.
                val statement = connection.prepare(sql)
                return try {
                    // Parameter 1 takes the single string and the list values follow from index 2;
                    // for example, ["en", "fr"] binds ?2 = "en" and ?3 = "fr". sql needs 1 +
                    // list.size placeholders for the values to line up.
                    statement.bindText(1, string)
                    var argIndex = 2
                    for (value2 in list) {
                        statement.bindText(argIndex, value2)
                        argIndex++
                    }
                    // Column positions are looked up once by name before stepping through the
                    // rows, not once per row.
                    val columnIndexOf = ColumnLookup.indexOf(statement, "id")
                    val columnIndexOf2 = ColumnLookup.indexOf(statement, "compose_id")
                    val columnIndexOf3 = ColumnLookup.indexOf(statement, "project_name")
                    val columnIndexOf4 = ColumnLookup.indexOf(statement, "language")
                    val columnIndexOf5 = ColumnLookup.indexOf(statement, "state")
                    val columnIndexOf6 = ColumnLookup.indexOf(statement, "update_unix")
                    val columnIndexOf7 = ColumnLookup.indexOf(statement, "content")
                    val destination = ArrayList<ParrotContentStringsEntity>()
                    // Each step returns one row until step() returns false; a query with no rows
                    // yields an empty list.
                    while (statement.step()) {
                        val id = statement.getLong(columnIndexOf)
                        val compose = statement.getText(columnIndexOf2)
                        val projectName = statement.getText(columnIndexOf3)
                        val language = statement.getText(columnIndexOf4)
                        // state is stored as a Long and narrowed to Int here, so values outside
                        // the Int range would wrap.
                        val state = statement.getLong(columnIndexOf5).toInt()
                        val updated = statement.getLong(columnIndexOf6)
                        val content = statement.getText(columnIndexOf7)
                        destination.add(
                            ParrotContentStringsEntity(
                                state = state,
                                id = id,
                                updateUnix = updated,
                                composeId = compose,
                                projectName = projectName,
                                language = language,
                                content = content
                            )
                        )
                    }
                    destination
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Observe the view lifecycle unless the fragment still has a pending operation
                val this_ = target as ContentSlot
                val fragment = items as Fragment
                val lastDestinationId = extra as NavBackStackEntry
                val lifeOwner = p1
                // A pending operation is one whose pair has fragment.x0 as its first element; if
                // any matches, nothing is registered.
                val isPending = this_.pendingOps.any { (it as Pair<*, *>).first == fragment.x0 }
                // p1 is only tested for null; when it is null, no observer is added.
                if (lifeOwner != null && !isPending) {
                    val viewLifecycleOwner = fragment.t()
                    viewLifecycleOwner.initialize()
                    val lifecycle = viewLifecycleOwner.registry
                    // The observer built from the back stack entry is passed to lifecycle.l only
                    // when lifecycle.e is at least CREATED.
                    if (lifecycle.e.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycle.l(this_.observerFactory.invoke(lastDestinationId))
                    }
                }
            }
        }
        // Shared exit for every branch that did not return its own result.
        return Unit
    }
}
