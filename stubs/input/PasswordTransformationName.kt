// Library name: input.PasswordTransformation is Compose ui-text's PasswordVisualTransformation (the text context menu
// offers no cut or copy in a password field; account's ComposeLambda kind 9).
package input

typealias PasswordTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation
