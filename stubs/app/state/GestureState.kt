// Stands in for the drag state Compose foundation's internal overlay drag shares between its callbacks
// (app.workout.handlers.SuspendingPointerHandler's last kind): whether a drag runs, where it started (in the node) and where
// the pointer is now in the window.
package app.state

import androidx.compose.ui.geometry.Offset

class GestureState {
    var active: Boolean = false
    var startPosition: Offset = Offset.Zero
    var windowPosition: Offset = Offset.Zero
}
