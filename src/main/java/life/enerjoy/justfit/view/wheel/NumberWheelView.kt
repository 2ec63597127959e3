package life.enerjoy.justfit.view.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import wheel.WheelFormatter

/**
 * One wheel of a wheel.WheelPicker: the numbers from min to max, each shown through the formatter (its toString without
 * one). Positions count from min; defaultPosition is the selected one.
 */
class NumberWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    var formatter: WheelFormatter? = null
        set(value) {
            field = value
            setFormatter { number -> value?.formatItem(number) ?: number.toString() }
        }

    /** A View text alignment (View.TEXT_ALIGNMENT_*). */
    var textAlign: Int
        get() = textAlignment
        set(value) {
            textAlignment = value
        }

    var isCyclicEnabled: Boolean
        get() = wrapSelectorWheel
        set(value) {
            wrapSelectorWheel = value
        }

    var defaultPosition: Int
        get() = value - minValue
        set(position) {
            value = (minValue + position).coerceIn(minValue, maxValue)
        }

    fun setRange(min: Int, max: Int) {
        minValue = min
        maxValue = max
    }

    /** The item at a position, null outside the range. */
    fun getItem(position: Int): Any? {
        val item = minValue + position
        return if (position >= 0 && item <= maxValue) item else null
    }
}
