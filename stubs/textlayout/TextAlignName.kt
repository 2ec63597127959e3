// Library name: Compose's TextAlign from its compiled Int value (app.text.style.TextAlign) under the name that
// app.guide2.GuideQuestionLambda imports from textlayout.
package textlayout

fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = app.text.style.TextAlign(value)
