// Library name: Compose's AnnotatedString under the name the text field's semantics actions (TextFieldActionLambda) take it.
package app.dispatch2

typealias TextEvent = androidx.compose.ui.text.AnnotatedString
