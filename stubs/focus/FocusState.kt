// Library name: androidx.compose.ui.focus.FocusState under the name focus.FocusState.
package focus

typealias FocusState = androidx.compose.ui.focus.FocusState
