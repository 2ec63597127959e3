// Stands in for foundation's internal selection manager as the text selection's pointer input (ui.compose.ScrollSuspendLambda)
// drives it: a tap, and a drag's start, moves, end and cancel (ViewModel); SelectionCallback is the drag's start (kind 0,
// with the start position) or end (kind 1) handed to it.
package ui.compose

import androidx.compose.ui.geometry.Offset

interface ViewModel {
    fun onTap(position: Offset)
    fun onDragStart(position: Offset)
    fun onDrag(delta: Offset)
    fun onDragEnd()
    fun onDragCancel()
}

class SelectionCallback(private val viewModel: ViewModel, private val kind: Int) : Function0<Unit>, Function1<Offset, Unit> {
    override fun invoke() = viewModel.onDragEnd()

    override fun invoke(position: Offset) = if (kind == 0) viewModel.onDragStart(position) else viewModel.onDragEnd()
}
