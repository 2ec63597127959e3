// Library name: Compose's TextAlign from its compiled Int value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start,
// 6 End) under the name that app.guide3.BoxContentBuilder imports from app.text.style.
package app.text.style

fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = when (value) {
    1 -> androidx.compose.ui.text.style.TextAlign.Left
    2 -> androidx.compose.ui.text.style.TextAlign.Right
    3 -> androidx.compose.ui.text.style.TextAlign.Center
    4 -> androidx.compose.ui.text.style.TextAlign.Justify
    5 -> androidx.compose.ui.text.style.TextAlign.Start
    6 -> androidx.compose.ui.text.style.TextAlign.End
    else -> androidx.compose.ui.text.style.TextAlign.Unspecified
}
