// Stands in for compose-foundation's internal API 31 text-classifier helper as app.ui.selection.SuggestSelectionCoroutine
// calls it: the suggestion request asks for its text classification too, so the classification bundled with the
// suggestion is reused (the caller's comment) instead of a second classifyText call.
package app.util

import android.os.Build
import android.view.textclassifier.TextSelection
import androidx.annotation.RequiresApi

object Api31Helper {
    @RequiresApi(Build.VERSION_CODES.S)
    @JvmStatic
    fun applyTextSelectionExtras(builder: TextSelection.Request.Builder) {
        builder.setIncludeTextClassification(true)
    }
}
