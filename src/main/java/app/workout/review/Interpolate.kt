package app.workout.review

import androidx.compose.ui.util.lerp

/** The value at [fraction] of the way from [start] to [stop] (Compose's lerp, fraction first). */
fun interpolate(fraction: Float, start: Float, stop: Float): Float = lerp(start, stop, fraction)
