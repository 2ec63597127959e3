// Stands in for Compose foundation's internal clickable node (AbstractClickableNode, whose indication fields and
// initialisation are private) as ClickableIndicationAction runs it: the indication factory read from LocalIndication,
// the indication node made from it for the interaction source, and the click callback.
package app.ui.effects

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode

class ChooseCombiner(
    var interactionSource: MutableInteractionSource?,
    val lazilyCreateIndication: Boolean,
    var onClick: () -> Unit,
) : Modifier.Node(), CompositionLocalConsumerModifierNode {
    var indicationFactory: IndicationNodeFactory? = null
    var indicationNode: DelegatableNode? = null

    /** Makes the indication node from the current factory, once there is a factory and an interaction source. */
    fun initializeIndication() {
        val factory = indicationFactory ?: return
        val source = interactionSource ?: return
        if (indicationNode == null) indicationNode = factory.create(source)
    }

    /** Drops [node] when it is the held indication node. */
    fun undelegate(node: DelegatableNode) {
        if (indicationNode === node) indicationNode = null
    }
}
