package ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import coil.request.ComposeRuntime.updateChangedFlags
import ui.compose.TextHighlightHelper

/** A restart block in compiled form; kind 13 restarts TextHighlightHelper.TextHighlights with the same arguments. */
class RecomposeLambda(
    @JvmField val text: AnnotatedString,
    @JvmField val highlights: List<AnnotatedString.Range<Any>>,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        TextHighlightHelper.TextHighlights(text, highlights, composer, updateChangedFlags(flags or 1))
    }
}
