package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.guide2.ToggleButton

/** The guide's next button (app.guide.ui.GuideScreenLambda variant 0): ToggleButton with its default label. */
@Composable
fun GuideButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) = ToggleButton(modifier, enabled, onClick = onClick)
