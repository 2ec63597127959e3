package format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The workout header's duration text (seconds in, Formatters' minutes text out; com.bumptech.glide.ComposeParcelUtils.WorkoutHeader). */
@Composable
fun formatDuration(seconds: Int): String = Formatters.formatDuration(seconds, currentComposer)

/** The workout header's calories text (com.bumptech.glide.ComposeParcelUtils.WorkoutHeader). */
@Composable
fun formatCalories(calories: Int): String = Formatters.formatCalories(calories, currentComposer)
