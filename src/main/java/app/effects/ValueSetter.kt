package app.effects

import androidx.compose.runtime.MutableState

/** The animate block of WorkoutSuspendLambda kind 4 (kind 1): each animation frame's value goes into the state. */
class ValueSetter(val state: MutableState<*>, val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        (state as MutableState<Float>).value = value
    }
}
