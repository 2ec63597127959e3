/*
 * Asks a TextClassifier to adjust a packed selection range, packs the suggested bounds back into a
 * Long, and records a classification for that range in the shared TextClassifierSession. On API 31
 * and later, a classification that comes with the suggestion is stored directly under the session
 * mutex. Otherwise the session classifies the new range itself.
 */
package app.ui.selection

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import app.dispatch2.TextLayoutBuilder
import app.dispatch2.TextColor
import app.util.Api31Helper

class SuggestSelectionCoroutine(
    val range: Long,
    val session: TextClassifierSession,
    val text: CharSequence,
) {
    suspend operator fun invoke(classifier: TextClassifier): TextColor? {
        val sugStart = TextColor.start(range)
        val sugEnd = TextColor.end(range)
        val req = TextSelection.Request.Builder(text, sugStart, sugEnd)
        req.setDefaultLocales(session.toLocaleList())
        if (Build.VERSION.SDK_INT >= 31) {
            Api31Helper.applyTextSelectionExtras(builder = req)
        }
        val textSelect: TextSelection = classifier.suggestSelection(req.build())
        val selected = TextLayoutBuilder.packRange(
            start = textSelect.selectionStartIndex,
            end = textSelect.selectionEndIndex
        )
        // Below API 31, or when the suggestion has no classification attached, classifyText makes
        // a second classifier call, which it skips if the state already holds this text and range.
        if (Build.VERSION.SDK_INT < 31 || textSelect.textClassification == null) {
            session.classifyText(text = text, range = selected, classifier = classifier)
        } else {
            val mtx = session.mutex
            mtx.lock(null)
            try {
                session.state.value = SelectionResult(
                    text,
                    selected,
                    textSelect.textClassification!!
                )
            } finally {
                mtx.unlock(null)
            }
        }
        return TextColor(selected)
    }
}
