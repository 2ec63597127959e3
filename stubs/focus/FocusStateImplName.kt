// Library name: Compose ui's FocusState as compiled code reads it (FocusStateImpl is the
// runtime's internal implementation): isFocused() is its isFocused (`import focus.isFocused`).
package focus

fun androidx.compose.ui.focus.FocusState.isFocused(): Boolean = isFocused

/** value() is its isFocused as well (app.auth.form.MultiActionFunction kind 0's focus setter, `import focus.value`). */
fun androidx.compose.ui.focus.FocusState.value(): Boolean = isFocused
