// Library names: textfield.TextFieldManager is the legacy text-field selection manager stand-in
// (app.ui.selection.TextFieldState; account's ComposeLambda kinds 8/9); TextFieldSelectionState stands in for Compose
// foundation's internal TextFieldSelectionState of the state-based text field (MultiActionFunction kind 7 only hands it on).
package textfield

typealias TextFieldManager = app.ui.selection.TextFieldState

class TextFieldSelectionState
