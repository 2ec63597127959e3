// Library names: a span's font family and weight (androidx.compose.ui.text.font), nullable as SpanStyle holds them.
package app.font

typealias FontFamilyValue = androidx.compose.ui.text.font.FontFamily?
typealias FontWeightValue = androidx.compose.ui.text.font.FontWeight?
