// Stands in for Compose's invalidateDraw(DrawModifierNode) as the merged ripple node (StepCollector kind 1) calls it on its holder.
package draw

import ripple.RippleHolder

object DrawInvalidation {
    fun invalidateDraw(holder: RippleHolder) = holder.onInvalidateDraw()
}
