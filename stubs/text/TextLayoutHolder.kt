// Stands in for Compose foundation's internal text-layout holder as app.core.AppUtils.adjustCursorOffset reads it: the
// laid-out text (TextLayoutResult), its line map (the MultiParagraph: getLineForOffset) and the paragraph / bidi-run
// directions at an offset.
package text

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

class TextLayoutHolder(val textLayout: TextLayoutResult) {
    val lineMap: MultiParagraph
        get() = textLayout.multiParagraph

    fun getParagraphDirection(offset: Int): ResolvedTextDirection = textLayout.getParagraphDirection(offset)

    fun getBidiRunDirection(offset: Int): ResolvedTextDirection = textLayout.getBidiRunDirection(offset)
}
