/*
 * Composable content that places CursorHandle for a cursor. When cursorOffset holds a real
 * position, it emits one layout node whose modifier is built by d_2.j from the given modifier and
 * the offset's x and y. That node uses a top-start measure policy and holds the handle with no
 * modifier of its own. Otherwise the handle is rendered straight on the given modifier.
 */
package ui.compose

import runtime.currentCompositionLocalMap
import coil.request.compositeKeyHash
import coil.request.end
import coil.request.skipping
import androidx.compose.foundation.layout.d_2
import com.appsflyer.internal.i_2
import ui.box.BoxPolicies
import ui.modifier.Alignments
import androidx.compose.ui.Modifier
import ui.modifier.ModifierMaterializer
import ui.node.NodeSetters
import androidx.compose.runtime.Composer
import ui.runtime.Updater
import ui.unit.OffsetValues

class CursorLayerContent(
    val cursorOffset: Long,
    val modifier: Modifier
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, value: Int) {
        if (composer.skipping(value and 1, (value and 3) != 2)) {
            // 9205357640488583168 is the packed "unspecified" offset.
            if (cursorOffset != 9205357640488583168L) {
                // Each branch opens its own replaceable group key, so switching between a set and
                // an unspecified offset replaces the content instead of reusing it.
                composer.startReplaceableGroup(-1244013944)
                val x = OffsetValues.x(cursorOffset)
                val y = OffsetValues.y(cursorOffset)
                val padded = d_2.j(modifier, x, y, 0.0f, 0.0f, 12)
                val measurePolicy = BoxPolicies.policyFor(Alignments.topStart, false)
                val hashCode = composer.compositeKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                // On first composition a node is created from the factory; on later ones the
                // existing node is reused and only its setters run.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, measurePolicy, NodeSetters.measurePolicy)
                Updater.set(composer, localMap, NodeSetters.localMap)
                val keyHashSetter = NodeSetters.keyHash
                // The key hash is set only when inserting or when the remembered value differs
                // from the current hash.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    i_2.o(hashCode, composer, hashCode, keyHashSetter)
                }
                Updater.set(composer, materialized, NodeSetters.modifier)
                CursorHandle.render(null, composer, 0, 1)
                // end(true) closes the layout node and end(false) closes the replaceable group, in
                // that order.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceableGroup(-1243644858)
                CursorHandle.render(modifier, composer, 0, 0)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
