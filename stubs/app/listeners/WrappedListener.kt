// Stands in for the drag-start adapter (kind 3) of ui.compose.ScrollSuspendLambda: the start position handed on.
package app.listeners

import androidx.compose.ui.geometry.Offset

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class WrappedListener(private val onStart: Function1<*, *>, private val kind: Int) : Function1<Offset, Unit> {
    override fun invoke(position: Offset) {
        (onStart as (Offset) -> Any?).invoke(position)
    }
}
