/*
 * Builds a label field in a Box: a faded placeholder Text may sit under the caller's inner
 * content, with font sizes passed through scaledSp.
 */
package app.workout.review

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import theme.AppTypography
import workoutmodel.WorkoutDifficultySelector

// Shows a difficulty-specific placeholder while the text is empty, then the inner field.
@Composable
fun WorkoutLabelComposable(
    textHolder: TextFieldValue,
    selector: WorkoutDifficultySelector,
    difficultyColor: Color,
    inner: @Composable () -> Unit
) {
    Box {
        // Only the plain text is checked, so the placeholder appears exactly when the field holds
        // no characters, whatever its annotations.
        if (textHolder.annotatedString.text.length == 0) {
            // Selectors with ordinals 0 to 2 each map to a string resource, and any other ordinal
            // throws NoWhenBranchMatchedException.
            val placeholderRes = when (selector.ordinal) {
                0 -> 2131952937
                1 -> 2131952959
                2 -> 2131952961
                else -> throw NoWhenBranchMatchedException()
            }
            // The placeholder uses the difficulty color at 40% opacity, with 14 sp text on a 20 sp
            // line before scaling.
            Text(
                text = stringResource(placeholderRes),
                color = difficultyColor.copy(alpha = 0.4f),
                style = AppTypography.body.copy(
                    fontSize = scaledSp(14.0f),
                    lineHeight = scaledSp(20.0f)
                )
            )
        }
        // inner is emitted after the placeholder, so inside the Box it is drawn on top of it.
        inner()
    }
}
