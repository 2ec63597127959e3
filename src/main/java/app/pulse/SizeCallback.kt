package app.pulse

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

/** onSizeChanged of the workout cards' shine (kind 1): keeps the measured width in pixels. */
class SizeCallback(@JvmField val width: MutableFloatState, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(size: Any?) {
        width.floatValue = (size as IntSize).width.toFloat()
    }
}
