// Library names: androidx.compose.ui.text styles under the `text` names that com.bumptech.glide.f_2 imports.
package text

typealias SpanStyle = androidx.compose.ui.text.SpanStyle
typealias TextStyle = androidx.compose.ui.text.TextStyle
