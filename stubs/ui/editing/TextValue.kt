// Library name: Compose's TextFieldValue under ui.editing.TextValue (ui.compose.DispatchingFunction1 kind 0).
package ui.editing

typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
