/*
 * Immutable value holding text plus alpha, dp translation and scale values for two animated parts.
 */
package app.workout.review

data class SmallCopyAnimationState(
    val text: String,
    val feedbackAlpha: Float,
    val stepAlpha: Float,
    val feedbackTranslationYDp: Float,
    val stepTranslationYDp: Float,
    val feedbackScale: Float
)
