package metrics

/** Two offsets and a scale, as app.ui.workout2.WorkoutComposables.scaleMetrics derives them from the available size. */
data class ScaleMetrics(val firstOffset: Float, val secondOffset: Float, val scale: Float)
