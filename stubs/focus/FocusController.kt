// Library name: focus.FocusController is compose-ui's FocusManager (LocalFocusManager's value).
package focus

typealias FocusController = androidx.compose.ui.focus.FocusManager
