// Library name: typography.TextAlignment(value) is TextAlign from its boxed value, as textalign.TextAlignment (NpsScreens).
package typography

import androidx.compose.ui.text.style.TextAlign

fun TextAlignment(value: Int): TextAlign = textalign.TextAlignment(value)
