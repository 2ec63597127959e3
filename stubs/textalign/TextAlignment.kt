// Library names: TextAlign from its value as compiled code boxes it (U1.k_2(value)).
package textalign

import androidx.compose.ui.text.style.TextAlign

fun TextAlignment(value: Int): TextAlign = U1.k_2(value)

/** TextAlign's values under textalign (TextAligns.center()). */
typealias TextAligns = textstyle.TextAligns
