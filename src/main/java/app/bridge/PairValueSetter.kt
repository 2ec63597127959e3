package app.bridge

import androidx.compose.runtime.MutableState

/** The animate block of WorkoutSuspendLambda kind 4 (kind 14): each animation frame's value goes into both states. */
class PairValueSetter(val kind: Int, val first: MutableState<*>, val second: MutableState<*>) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        (first as MutableState<Float>).value = value
        (second as MutableState<Float>).value = value
    }
}
