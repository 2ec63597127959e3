// Library names: short names of Compose focus (androidx.compose.ui.focus): j_2 FocusManager.
package e1

typealias j_2 = androidx.compose.ui.focus.FocusManager

// t FocusState and u_2 the focus state that onFocusChanged hands (FocusStateImpl, internal), b() its isFocused
// (app.guide3.UnitSettingsCallbacks kind 3).
typealias t = androidx.compose.ui.focus.FocusState
typealias u_2 = androidx.compose.ui.focus.FocusState

fun androidx.compose.ui.focus.FocusState.b(): Boolean = isFocused
