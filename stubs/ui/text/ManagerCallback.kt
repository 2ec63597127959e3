// Stands in for foundation's internal selection drag callback (kind 1: a drag's move hands its delta to the manager), as
// ui.compose.ScrollSuspendLambda wraps it (app.functions.WrappedFunction).
package ui.text

import androidx.compose.ui.geometry.Offset

@Suppress("UNUSED_PARAMETER")
class ManagerCallback(private val viewModel: ui.compose.ViewModel, private val kind: Int) : Function1<Offset, Unit> {
    override fun invoke(delta: Offset) = viewModel.onDrag(delta)
}
