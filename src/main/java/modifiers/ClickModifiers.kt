package modifiers

import androidx.compose.ui.Modifier
import util.noRippleClickable
import util.pressClickable

/** A plain tap target without the ripple (the upgrade dialog's backdrop and its "later" text). */
fun Modifier.simpleClickable(onClick: () -> Unit): Modifier = noRippleClickable(onClick = onClick)

/** A button's tap target: no ripple, the button shrinks a little while pressed (the upgrade dialog's button). */
fun Modifier.buttonClickable(onClick: () -> Unit): Modifier = pressClickable(enabled = true, scaleOnPress = true, onClick = onClick)
