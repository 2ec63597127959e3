/*
 * Adapts a MutableState into a one-argument callback whose behaviour kind selects. Most kinds cast
 * the argument and store it or a value derived from it, and a few only set a flag. Kind 11 returns
 * the product of two numbers and kind 16 the stored function's result, both as Float. The
 * catch-all calls a stored Offset callback and returns Unit, as do all other kinds. An argument of
 * the wrong type fails with ClassCastException.
 */
package app.actions

import app.db.query.ProductInfo
import app.dimensions.PackedValue
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.selection.Selection
import androidx.compose.runtime.MutableState
import java.time.LocalTime
import java.util.Date

class StateSetter(private val state:MutableState<Any?>, private val kind:Int) :Function1<Any?, Any?>
{
    override fun invoke(value:Any?):Any?
    {
            when (kind)
            {
                in 0..2 -> state.value = value as LayoutCoordinates
                 3 -> state.value = value as Boolean
                 4 -> state.value = PackedValue((value as LayoutCoordinates).size)
                 // Only a true argument clears the flag; false leaves it unchanged.
                 5 -> if (value as Boolean) state.value = false
                14, 15 -> state.value = value as ProductInfo
                 6 -> state.value = value as Date
                 8 -> state.value = value as Float
                 9 -> state.value = value as Float
                17 -> state.value = (value as FocusState).hasFocus
                10 -> state.value = value as LocalTime
                // A reversed selection stores its end, otherwise its start.
                21 -> (value as Selection<*>).let { state.value = if (it.reversed) it.end else it.start }
                 7 -> state.value = value as Float
                18 -> state.value = value as Int
                // Runs the given function only while the flag is false; the flag is set before the
                // call, so later invocations skip it.
                12, 13 -> (value as Function0<*>).let { if (!(state.value as Boolean)) { state.value = true; it() } }
                 20 -> { value as String; state.value = false }
                22 -> (value as List<*>?).let { if (state != null) state.value = it }
                // The stored flag switches the layer between fully visible and transparent.
                19 -> (value as GraphicsLayerScope).alpha = if (state.value as Boolean) 1f else 0f
                16 -> return (state.value as Function1<Float, Number>)(value as Float).toFloat()
                 // Multiplies the stored factor by the argument: 2 and 1.5 give 3.0.
                 11 -> return (state.value as Number).toFloat() * (value as Number).toFloat()
                else -> (state.value as Function1<Offset, Unit>)(value as Offset)
            }
            return Unit
    }
}
