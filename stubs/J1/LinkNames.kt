// Library names: compose-ui-text's AnnotatedString.Range (a = its item), LinkAnnotation and LinkAnnotation.Url
// (a = its url), TextRange (b = equality of two packed ranges) under the short names merged code uses.
package J1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextRange

val AnnotatedString.Range<*>.a: Any? get() = item

val LinkAnnotation.Url.a: String get() = url

fun TextRange.Companion.b(first: Long, second: Long): Boolean = first == second
