// Stands in for Compose foundation's internal text drag observer that the selection gesture reports to
// (app.pointer.tasks.SelectionGestureTask, SuspendingPointerHandler kind 3).
package app.textinput

import androidx.compose.ui.geometry.Offset

interface SelectionObserver {
    fun onStart(startPoint: Offset)
    fun onDrag(delta: Offset)
    fun onStop()
    fun onCancel()
}
