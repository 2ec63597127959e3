// Library names: compose-ui-text's AnnotatedString.Range (e_2; a = its item), LinkAnnotation (m_2) and LinkAnnotation.Url
// (l_2; a = its url), TextRange (M_2; b = equality of two packed ranges) under the short names merged code uses.
package J1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextRange

val AnnotatedString.Range<*>.a: Any? get() = item

val LinkAnnotation.Url.a: String get() = url

fun TextRange.Companion.b(first: Long, second: Long): Boolean = first == second
