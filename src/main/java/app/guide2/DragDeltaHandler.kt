package app.guide2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

/**
 * A [DraggableState] that forwards every drag delta to [onDelta].
 */
class DragDeltaHandler(@JvmField val onDelta: (Float) -> Unit) : DraggableState {

    /**
     * `true` while a drag is in progress, `false` otherwise.
     */
    val isDragging: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Scope handed to drag blocks; each [DragScope.dragBy] goes to [onDelta].
     */
    val deltaHandler: DragScope = object : DragScope {
        // Same path as dispatchRawDelta.
        override fun dragBy(pixels: Float) = onDelta(pixels)
    }

    /**
     * Makes sure only one drag runs at a time.
     */
    val dragMutex: MutatorMutex = MutatorMutex()

    /**
     * Raw deltas do not take the mutex and leave isDragging unchanged.
     */
    override fun dispatchRawDelta(delta: Float) = onDelta(delta)

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        coroutineScope {
            // A new drag with equal or higher priority cancels the running one; a lower-priority
            // one is itself cancelled.
            dragMutex.mutateWith(deltaHandler, dragPriority) {
                isDragging.value = true
                try {
                    block()
                } finally {
                    isDragging.value = false
                }
            }
        }
    }
}
