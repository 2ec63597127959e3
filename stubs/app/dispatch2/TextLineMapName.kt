// Library name: Compose ui-text's MultiParagraph (its getLineForOffset) as the line map that app.core.AppUtils reads.
package app.dispatch2

typealias TextLineMap = androidx.compose.ui.text.MultiParagraph
