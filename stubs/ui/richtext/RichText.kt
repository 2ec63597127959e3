// Library name: Compose's AnnotatedString under the name ui.compose.TextHighlightHelper takes the text by.
package ui.richtext

typealias RichText = androidx.compose.ui.text.AnnotatedString
