// Stands in for Compose foundation's internal DefaultDraggableState (the state that draggable(rememberDraggableState(onDelta))
// drives): every drag delta goes to onDelta, one drag at a time. app.guide2.FloatCallbackHolder reads its onDelta.
package controls

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState

class FloatDragState(@JvmField val onDelta: (Float) -> Unit) : DraggableState {
    private val dragScope = object : DragScope {
        override fun dragBy(pixels: Float) = onDelta(pixels)
    }
    private val mutex = MutatorMutex()

    override fun dispatchRawDelta(delta: Float) = onDelta(delta)

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) =
        mutex.mutateWith(dragScope, dragPriority, block)
}
