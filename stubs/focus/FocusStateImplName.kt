// Library name: focus.FocusStateImpl is Compose ui's FocusState as compiled code reads it (FocusStateImpl is the
// runtime's internal implementation): isFocused() is its isFocused (`import focus.isFocused`).
package focus

typealias FocusStateImpl = androidx.compose.ui.focus.FocusState

fun androidx.compose.ui.focus.FocusState.isFocused(): Boolean = isFocused
