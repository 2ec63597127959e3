// Stands in for the drag-move adapter (kind 9) of ui.compose.ScrollSuspendLambda: (change, drag amount) handed on as the amount.
package app.functions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class WrappedFunction(private val onDelta: Function1<*, *>, private val kind: Int) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, amount: Offset) {
        (onDelta as (Offset) -> Any?).invoke(amount)
    }
}
