/*
 * Emits one layout node per highlight range, each measured by HighlightLayout.policy with an empty
 * modifier. Inside each node it calls the range's item as composable content with that range's
 * text. Changes to text and highlights are folded into the flags so the whole group can be skipped
 * when neither changed. The restart scope is then given a RecomposeLambda that holds the same
 * arguments.
 */
package ui.compose

import runtime.currentCompositionLocalMap
import coil.request.block
import coil.request.compositeKeyHash
import coil.request.end
import coil.request.skipping
import app.functional.TriFunction
import androidx.compose.ui.layout.MeasurePolicy
import com.appsflyer.internal.i_2
import ui.components.RecomposeLambda
import ui.modifier.EmptyModifier
import ui.modifier.ModifierMaterializer
import ui.node.NodeSetters
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.Composer
import ui.runtime.Composers
import ui.runtime.Updater

object TextHighlightHelper {

    @JvmField
    val emptyPair: Pair<List<Any>, List<Any>> = Pair(emptyList(), emptyList())

    @JvmStatic
    fun TextHighlights(text: AnnotatedString, highlights: List<AnnotatedString.Range<Any>>, composer: Composer, flags: Int) {
        composer.startRestartGroup(-1794596951)
        // When the caller has not settled bits 1–2, text is compared now: 4 means changed, 2 means
        // unchanged. Highlights use bits 4–5 the same way, with 32 and 16, and are compared by
        // instance.
        var changed = if ((flags and 6) == 0) {
            (if (composer.changed(text)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x30) == 0) {
            changed = changed or (if (composer.changedInstance(highlights)) 32 else 16)
        }
        // Skipping needs the 0x13 bits to equal 18, for example text unchanged (2) plus highlights
        // unchanged (16) with bit 0 clear.
        if (composer.skipping(changed and 1, (changed and 0x13) != 18)) {
            for (highlight in highlights) {
                val content = highlight.item as TriFunction
                val startIndex = highlight.start
                val endIndex = highlight.end

                var remembered = composer.rememberedValue()
                // The policy is stored on first composition and read back on later ones, as long
                // as the slot does not hold the empty marker.
                if (remembered === Composers.empty) {
                    remembered = HighlightLayout.policy
                    composer.updateRememberedValue(remembered)
                }
                val measurePolicy = remembered as MeasurePolicy
                val hashCode = composer.compositeKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, measurePolicy, NodeSetters.measurePolicy)
                Updater.set(composer, localMap, NodeSetters.localMap)
                val keyHashSetter = NodeSetters.keyHash
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    i_2.o(hashCode, composer, hashCode, keyHashSetter)
                }
                Updater.set(composer, materialized, NodeSetters.modifier)

                // Each item must be a TriFunction; it gets the characters from start up to, but
                // not including, end.
                content.apply(text.subSequence(startIndex, endIndex).text, composer, 0)
                // end(true) closes this highlight's node before the next range opens its own.
                composer.end(true)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda recomposes with the same text, highlights and flags.
            scope.block = RecomposeLambda(text, highlights, flags, 13)
        }
    }
}
