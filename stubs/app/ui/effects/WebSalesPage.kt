// Stands in for Compose foundation's default debug indication node (DefaultDebugIndication's instance), which
// ai.plan.CoroutineTask kind 28 runs: it counts the presses, hovers and focuses of its interaction source and draws a
// shade over the content while pressed (darker) or hovered/focused (lighter).
package app.ui.effects

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

class WebSalesPage(val interactionSource: InteractionSource) : Modifier.Node(), DrawModifierNode {
    private var pressCount = 0
    private var hoverCount = 0
    private var focusCount = 0
    var isPressed = false
        private set
    var isHovered = false
        private set
    var isFocused = false
        private set

    /**
     * Counts one interaction on top of the counts the collector started with and redraws when the
     * pressed, hovered or focused state changes.
     */
    fun updateInteractionCounts(interaction: Interaction, pressCount: Int, hoverCount: Int, focusCount: Int) {
        if (this.pressCount < pressCount) this.pressCount = pressCount
        if (this.hoverCount < hoverCount) this.hoverCount = hoverCount
        if (this.focusCount < focusCount) this.focusCount = focusCount
        when (interaction) {
            is PressInteraction.Press -> this.pressCount++
            is PressInteraction.Release, is PressInteraction.Cancel -> this.pressCount--
            is HoverInteraction.Enter -> this.hoverCount++
            is HoverInteraction.Exit -> this.hoverCount--
            is FocusInteraction.Focus -> this.focusCount++
            is FocusInteraction.Unfocus -> this.focusCount--
        }
        val pressed = this.pressCount > 0
        val hovered = this.hoverCount > 0
        val focused = this.focusCount > 0
        if (pressed != isPressed || hovered != isHovered || focused != isFocused) {
            isPressed = pressed
            isHovered = hovered
            isFocused = focused
            if (isAttached) invalidateDraw()
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        if (isPressed) {
            drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
        } else if (isHovered || isFocused) {
            drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}
