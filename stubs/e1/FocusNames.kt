// Library names: short names of Compose focus (androidx.compose.ui.focus): FocusManager.
package e1

fun androidx.compose.ui.focus.FocusState.b(): Boolean = isFocused
