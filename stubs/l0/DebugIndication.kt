// Stand-in for Compose foundation's internal DefaultDebugIndication (LocalIndication's default; app.provider.SingletonProvider
// kind 13 as l0.y_2.a): an indication that darkens the pressed element (30% black) and, less, a hovered or focused one (10%).
package l0

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

object y_2 {
    @JvmField
    val a: IndicationNodeFactory = object : IndicationNodeFactory {
        override fun create(interactionSource: InteractionSource): DelegatableNode = DebugIndicationNode(interactionSource)
        override fun hashCode(): Int = -1
        override fun equals(other: Any?): Boolean = other === this
    }
}

private class DebugIndicationNode(private val source: InteractionSource) : Modifier.Node(), DrawModifierNode {
    private var pressed = 0
    private var hovered = 0
    private var focused = 0

    override fun onAttach() {
        coroutineScope.launch {
            source.interactions.collect {
                when (it) {
                    is PressInteraction.Press -> pressed++
                    is PressInteraction.Release, is PressInteraction.Cancel -> pressed--
                    is HoverInteraction.Enter -> hovered++
                    is HoverInteraction.Exit -> hovered--
                    is FocusInteraction.Focus -> focused++
                    is FocusInteraction.Unfocus -> focused--
                }
                // Redraws after every interaction, even one that leaves the pressed, hovered and
                // focused counts on the same side of zero; the library's indication invalidates
                // only when one of those three states changes.
                invalidateDraw()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        when {
            pressed > 0 -> drawRect(Color.Black.copy(alpha = 0.3f), size = size)
            hovered > 0 || focused > 0 -> drawRect(Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}
