// Library name: textstyle.TextAlignment(n) is compose-ui-text's TextAlign of the packed value n, as compiled code
// makes it (TextAlign's constructor is internal to the library).
package textstyle

import androidx.compose.ui.text.style.TextAlign

fun TextAlignment(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
