// Library names: AnnotatedString.Builder (androidx.compose.ui.text) under the name that app.dispatch2's importers use.
package app.dispatch2

typealias AnnotatedStringBuilder = androidx.compose.ui.text.AnnotatedString.Builder
