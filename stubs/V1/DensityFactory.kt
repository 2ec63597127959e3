// Library name: Compose's Density(density, fontScale) factory under its short name V1.d_2 (app.workout.review.
// WorkoutSessionReference variant 1, the drag shadow's density from the view's resources).
package V1

import androidx.compose.ui.unit.Density

fun d_2(density: Float, fontScale: Float): Density = Density(density, fontScale)
