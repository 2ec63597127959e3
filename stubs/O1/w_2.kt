// Library name: Compose's TextFieldValue under the short name O1.w_2 (its a = annotatedString and b = the packed
// selection are app.dispatch5 extensions).
package O1

typealias w_2 = androidx.compose.ui.text.input.TextFieldValue
