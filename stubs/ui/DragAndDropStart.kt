// Stand-in for Compose UI's internal AndroidComposeViewStartDragAndDropN (ui.D_2, its instance a) as
// app.workout.review.WorkoutSessionReference variant 1 starts a drag: the view's startDragAndDrop with the transfer
// data's clip, local state and flags (none when no data is given).
package ui

import android.view.View
import androidx.compose.ui.draganddrop.DragAndDropTransferData

class D_2 private constructor() {
    fun a(view: View, transferData: DragAndDropTransferData?, shadowBuilder: View.DragShadowBuilder): Boolean =
        view.startDragAndDrop(transferData?.clipData, shadowBuilder, transferData?.localState, transferData?.flags ?: 0)

    companion object {
        @JvmField val a = D_2()
    }
}
