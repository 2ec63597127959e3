package app.exercise

import androidx.compose.runtime.MutableState

/**
 * The frame block of AnimationSequence's animate calls: kind 0 writes each animated value into the progress state
 * that the fill drawing reads.
 */
class FillDrawerKt(val progress: MutableState<Any?>, val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        progress.value = value
    }
}
