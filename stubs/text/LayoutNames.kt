// Library names: Compose text layout (androidx.compose.ui.text) under the names that app.helpers.AppUtils imports from text.
package text

typealias MultiParagraph = androidx.compose.ui.text.MultiParagraph
typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult
