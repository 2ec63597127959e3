// Library name: Compose's AnnotatedString.Range (item, start, end) under app.dispatch2.SuggestionItem, as MainLambda
// kind 7 (a span-style range replacement) names it.
package app.dispatch2

typealias SuggestionItem = androidx.compose.ui.text.AnnotatedString.Range<Any>
