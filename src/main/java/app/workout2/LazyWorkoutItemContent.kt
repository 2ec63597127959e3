/*
 * Composes one item of a workout detail list for the given workout, and variant picks which item.
 * Variants 0 and 1 show the cover and media composables. Variant 2 shows a profile image row on
 * the workout's background URL with a light gray color, and any other value hands the workout to a
 * helper. Each branch composes only when shouldCompose allows it for the change flags from p3 and
 * otherwise skips to the group's end. Every branch returns Unit.
 */
package app.workout2

import coil.request.skipToEnd
import coil.request.shouldCompose
import graphics.ColorValues
import app.helpers.AppUtils
import functions.ContentSlot
import androidx.compose.runtime.Composer
import app.theme.ColorTokens
import androidx.compose.ui.Modifier
import app.workout.Workout
import app.ui.workout2.WorkoutComposables
import androidx.compose.ui.graphics.Color

class LazyWorkoutItemContent(
    val variant: Int,
    val workout: Workout,
) : ContentSlot {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        // p3 is cast before the branch, so every variant needs an Int there; for changed = 16 the
        // check gets 0 and false, and for changed = 17 it gets 1 and true.
        val changed = p3 as Int
        return when (variant) {
            0 -> {
                // Compose the item only when needed, otherwise skip its group
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    // The detail's cover item: WorkoutComposables' cover composable (restart kind 0).
                    WorkoutComposables.WorkoutCover(workout, composer, 0)
                } else {
                    composer.skipToEnd()
                }
                Unit
            }

            1 -> {
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    // The detail's media item: WorkoutComposables' media composable (restart kind 1).
                    WorkoutComposables.WorkoutMedia(workout, composer, 0)
                } else {
                    composer.skipToEnd()
                }
                Unit
            }

            2 -> {
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
                        1.0f
                    )
                    val backgroundUrl = workout.backgroundUrl
                    val backgroundColor = ColorValues(ColorTokens.lightGray)
                    AppUtils.ProfileImageRow(modifier, backgroundUrl, backgroundColor, null, null, null, composer, 3078)
                } else {
                    composer.skipToEnd()
                }
                Unit
            }

            else -> {
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    com.bumptech.glide.d_2.q(workout, composer, 6)
                } else {
                    composer.skipToEnd()
                }
                Unit
            }
        }
    }
}
