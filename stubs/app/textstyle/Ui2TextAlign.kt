// Library name: TextAlign (androidx.compose.ui.text.style); TextAlign's invoke (TextAlign(3)) boxes a
// value (callers `import app.textstyle.invoke`), defaultAlign() is the alignment that the titles take.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textstyle

import androidx.compose.ui.text.style.TextAlign

operator fun TextAlign.Companion.invoke(value: Int): TextAlign = TextAlign(value)

/** Center (the screen's other titles pass 3, Center). */
fun TextAlign.Companion.defaultAlign(): TextAlign = TextAlign.Center
