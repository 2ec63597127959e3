package seek

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * The music slider's onValueChange (kind 13): marks a drag in progress, so the playback sync leaves the slider alone,
 * and moves the slider to the new fraction.
 */
class SeekLambda(val kind: Int, val dragging: MutableState<Any?>, val sliderPosition: MutableFloatState) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        dragging.value = true
        sliderPosition.floatValue = value as Float
    }
}
