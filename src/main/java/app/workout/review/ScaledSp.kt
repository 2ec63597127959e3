package app.workout.review

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp (it follows the user's font scale), as the review's text styles give it (WorkoutLabelComposable). */
fun scaledSp(value: Float): TextUnit = value.sp
