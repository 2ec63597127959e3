// Library name: Compose's TextLayoutResult (what a text's onTextLayout callback receives).
package app.dispatch2

typealias TextLayout = androidx.compose.ui.text.TextLayoutResult
