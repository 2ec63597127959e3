package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.workout2.WorkoutComposables
import clicks.ClickModifiers

/**
 * A row of the music sheet (app.guide.ui.GuideScreenLambda variant 3, the twin of WorkoutComposables.MusicPanel): the
 * workout page's OptionRow (icon, label, check mark while [checked], taps while [enabled]).
 */
@Composable
fun OptionRow(iconRes: Int, text: String, checked: Boolean, enabled: Boolean, onClick: () -> Unit) =
    WorkoutComposables.OptionRow(iconRes, text, checked, enabled, onClick, currentComposer, 0)

/** A click modifier in compiled form under the sheet page's name (GuideScreenLambda variant 2's scrim): ClickModifiers.clickable. */
fun overlayClickable(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
    ClickModifiers.clickable(defaults, modifier, onClick, enabled)
