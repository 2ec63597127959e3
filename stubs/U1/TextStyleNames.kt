// Library names: Compose text style values (androidx.compose.ui.text.style) under the short names that
// compiled code uses: k_2 TextAlign (k_2(value) boxes a value: 3 Center, 6 Justify, ...), j_2 ResolvedTextDirection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package U1

import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign

typealias k_2 = TextAlign
typealias j_2 = ResolvedTextDirection

/** TextAlign(value), as a constructor call of k_2 reaches it. */
operator fun TextAlign.Companion.invoke(value: Int): TextAlign = TextAlign(value)
