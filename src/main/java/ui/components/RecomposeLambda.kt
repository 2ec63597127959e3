package ui.components

import androidx.compose.runtime.Composer
import app.dispatch2.SuggestionItem
import coil.request.ComposeRuntime.updateChangedFlags
import ui.compose.TextHighlightHelper
import ui.richtext.RichText

/** A restart block in compiled form; kind 13 restarts TextHighlightHelper.TextHighlights with the same arguments. */
class RecomposeLambda(
    @JvmField val text: RichText,
    @JvmField val highlights: List<SuggestionItem>,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        TextHighlightHelper.TextHighlights(text, highlights, composer, updateChangedFlags(flags or 1))
    }
}
