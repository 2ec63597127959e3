// Library name: foundation's clickable in compiled argument order (default mask, modifier, onClick, enabled) under
// the name OnboardingContentLambda imports from ui: clicks.ClickModifiers.clickable.
package ui

import androidx.compose.ui.Modifier
import clicks.ClickModifiers

fun clickableItem(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
    ClickModifiers.clickable(defaults, modifier, onClick, enabled)
