// Library names: compose-ui-text's TextLayoutResult (LayoutResult), LinkAnnotation (Link) and SpanStyle (TextStyleSpan)
// under ui.richtext (ui.compose.DispatchingFunction1 kinds 3 and 4, the text links' styles and clip shapes).
package ui.richtext

typealias LayoutResult = androidx.compose.ui.text.TextLayoutResult
typealias Link = androidx.compose.ui.text.LinkAnnotation
typealias TextStyleSpan = androidx.compose.ui.text.SpanStyle
