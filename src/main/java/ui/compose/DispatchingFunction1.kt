/*
 * Packs several unrelated callbacks into one Function1, chosen by kind: 0 forwards a changed
 * TextFieldValue, 1 places inline content, 2 and 5 build DisposeCallbacks, 3 and 4 style and clip
 * a link range, 6 attaches a lifecycle owner to a NavHostController, and the rest insert entities
 * through a strings adapter. target and extra carry the data for the chosen kind, and value is the
 * call's argument. Each branch casts them to the types it expects, so a mismatch throws
 * ClassCastException.
 */
package ui.compose

import androidx.lifecycle.*

import android.graphics.Matrix
import xh.StringsDao
import app.content.StringsStore
import app.disposables.DisposeCallback
import app.layouts.TextLayoutHolder
import app.layouts.resultProvider
import androidx.navigation.NavHostController
import app.navigation.DisposeResult
import androidx.navigation.compose.ComposeNavigator
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import life.enerjoy.parrot.db.ParrotContentStringsEntity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import ui.selection.StyleLambda
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner

class DispatchingFunction1(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the link-style callback: layout is not stored, and kind is fixed at 3.
     */
    constructor(layout: LinkTextLayout, target: AnnotatedString.Range<Any>, extra: LinkStateHolder) : this(3, target, extra)

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val previous = target as TextFieldValue
                val onChange = extra as Function1<Any?, Any?>
                val newValue = value as TextFieldValue
                // onChange runs only when the new value differs from the previous one, so repeated
                // identical values are dropped.
                if (previous != newValue) {
                    onChange.invoke(newValue)
                }
                return Unit
            }
            1 -> {
                val items = target as List<*>
                val layoutHolder = extra as TextLayoutHolder
                val scope = value as PlacementScope
                // A null result from measureAll places nothing.
                val placeables = InlineLayouts.measureAll(items, layoutHolder.resultProvider as Function0<*>)
                if (placeables != null) {
                    val size = placeables.size
                    for (index in 0 until size) {
                        val pair = placeables[index] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val positionProvider = pair.second as Function0<*>?
                        val position = if (positionProvider != null) (positionProvider.invoke() as IntOffset).packedValue else 0L
                        // The offset packs x in the high 32 bits and y in the low 32. A missing
                        // provider gives 0L, which places the item at (0, 0).
                        with(scope) { placeable.place((position shr 32).toInt(), position.toInt()) }
                    }
                }
                return Unit
            }
            2 -> {
                val state = target as MutableState<Any?>
                val source = extra as MutableInteractionSource
                value as DisposableEffectScope
                // Kinds 2 and 5 only check that value is a DisposableEffectScope, then hand their
                // pair of objects to a DisposeCallback with a fixed code.
                return DisposeCallback(13, state, source)
            }
            3 -> {
                val range = target as AnnotatedString.Range<Any>
                val state = (extra as LinkStateHolder).state
                val holder = value as StyleHolder
                val link = range.item as LinkAnnotation
                val styles = link.styles()
                var pressedStyle: SpanStyle? = null
                val baseStyle = styles?.style
                // Bits of state select the styles: 1 adds focusedStyle, 2 adds hoveredStyle and 4
                // adds pressedStyle.
                var focusedStyle = if ((state.intValue() and 1) != 0) link.styles()?.focusedStyle else null
                if (baseStyle != null) {
                    // Styles merge in the order base, focused, hovered, pressed, with later
                    // non-null values winning. For state 5, focused is merged onto base; hovered
                    // stays null, so it takes that merged style; then pressedStyle is merged on
                    // top.
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle = if ((state.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                if ((state.intValue() and 4) != 0) {
                    val pressedStyles = link.styles()
                    if (pressedStyles != null) {
                        pressedStyle = pressedStyles.pressedStyle
                    }
                }
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val counter = kotlin.jvm.internal.D_2(0)
                // current is derived from holder.base on every call, not from the previous
                // current, so each call starts from the same base.
                holder.current = holder.base.transform(StyleLambda(counter, range, mergedStyle, 7))
                return Unit
            }
            4 -> {
                val layout = target as LinkTextLayout
                val range = extra as AnnotatedString.Range<Any>
                val graphics = value as GraphicsLayerScope
                val text = layout.text
                val resultState = layout.layoutResult
                val result = resultState.value as TextLayoutResult?
                var shape: PathShape? = null
                val currentText = result?.input?.text
                val pathHolder: Path?
                if (text == currentText) {
                    val current = resultState.value as TextLayoutResult?
                    if (current != null) {
                        val paragraphs = current.multiParagraph
                        // When rangeWithin returns null, the layer is also left unclipped.
                        val linkRange = LinkTextLayout.rangeWithin(range, current)
                        if (linkRange != null) {
                            val end = linkRange.end
                            val start = linkRange.start
                            val holder = current.getPathForRange(start, end)
                            val startBox = current.getBoundingBox(start)
                            // lastIndex is the last character inside the range, since end is
                            // exclusive.
                            val lastIndex = end - 1
                            val endBox = current.getBoundingBox(lastIndex)
                            // left is the smaller of the first and last characters' lefts when the
                            // range sits on one line. A range that spans lines uses 0.0 instead.
                            val left = if (paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(lastIndex)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val top = startBox.top
                            val packedLeft = left.toRawBits().toLong()
                            // Packs (left, top) and flips both sign bits, which negates the offset.
                            val offset =
                                ((top.toRawBits().toLong() and 0xffffffffL) or (packedLeft shl 32)) xor -0x7FFFFFFF80000000L
                            // The path holder's matrix is created once and reset on later calls,
                            // so translations do not add up.
                            val matrix = holder.matrix
                            if (matrix == null) {
                                holder.matrix = Matrix()
                            } else {
                                matrix.reset()
                            }
                            val translation = holder.matrix!!
                            translation.setTranslate(
                                Float.fromBits((offset shr 32).toInt()),
                                Float.fromBits((offset and 0xffffffffL).toInt())
                            )
                            val path = holder.path
                            // The path is transformed in place by (-left, -top), so its
                            // coordinates start at the range's top-left corner.
                            path.transform(holder.matrix!!)
                            pathHolder = holder
                        } else {
                            pathHolder = null
                        }
                    } else {
                        pathHolder = null
                    }
                } else {
                    pathHolder = null
                }
                if (pathHolder != null) {
                    shape = PathShape(pathHolder)
                }
                if (shape != null) {
                    graphics.setShape(shape)
                    graphics.setClip(true)
                }
                return Unit
            }
            5 -> {
                val handle = target as State<List<*>>
                val host = extra as ComposeNavigator
                value as DisposableEffectScope
                return DisposeCallback(16, handle, host)
            }
            6 -> {
                val controller = target as NavHostController
                val owner = extra as LifecycleOwner
                value as DisposableEffectScope
                // The owner is set on the controller as soon as the effect runs.
                controller.setLifecycleOwner(owner)
                return DisposeResult()
            }
            7 -> {
                val dao = target as StringsDao
                val entity = extra as ParrotContentStringsEntity
                val connection = value as SQLiteConnection
                // The entity is written through the DAO's adapter on the given connection, and the
                // adapter's result is returned unchanged.
                return dao.adapter.insertEntity(connection, entity)
            }
            8 -> {
                val dao = target as StringsDao
                val entities = extra as ArrayList<*>
                val connection = value as SQLiteConnection
                return dao.adapter.insertAll(connection, entities)
            }
            else -> {
                val store = target as StringsStore
                val entities = extra as ArrayList<*>
                val connection = value as SQLiteConnection
                return store.adapter.insertAll(connection, entities)
            }
        }
    }
}
