// Library name: Compose's FocusState as app.actions.StateSetter kind 17 (onFocusChanged's setter) reads it.
package app.focus

typealias FocusState2 = androidx.compose.ui.focus.FocusState
