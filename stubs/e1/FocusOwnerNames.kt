// Library names: Compose focus's owner, as the compiled closing animation of the
// login page calls it: the FocusManager, c(direction, force, refreshFocusEvents) its clearFocus(force).
package e1

import androidx.compose.ui.focus.FocusManager

@Suppress("UNUSED_PARAMETER")
fun FocusManager.c(focusDirection: Int, force: Boolean, refreshFocusEvents: Boolean) = clearFocus(force)
