// Stands in for foundation's internal selection drag-cancel callback (kind 25) as ui.compose.ScrollSuspendLambda hands it on.
package app.handlers

@Suppress("UNUSED_PARAMETER")
class ModelHandler(private val viewModel: ui.compose.ViewModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() = viewModel.onDragCancel()
}
