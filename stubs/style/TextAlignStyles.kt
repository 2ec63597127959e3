// Library name: Compose's TextAlign made from its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End) under
// the name ScreenContentLambda calls, handed on to the same function of app.text.style.
package style

fun TextAlignStyle(value: Int): androidx.compose.ui.text.style.TextAlign = app.text.style.TextAlign(value)
