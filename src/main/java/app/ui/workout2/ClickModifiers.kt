package app.ui.workout2

import androidx.compose.ui.Modifier
import util.noRippleClickable as clickableWithoutRipple

/** Clickable without the ripple (util.noRippleClickable) under the name the language list imports. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableWithoutRipple(onClick = onClick)
