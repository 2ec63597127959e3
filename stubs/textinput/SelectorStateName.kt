// Library name: textinput.SelectorState is Compose's TextFieldValue (the value ResourceHolder kind 3 selects in).
package textinput

typealias SelectorState = androidx.compose.ui.text.input.TextFieldValue
