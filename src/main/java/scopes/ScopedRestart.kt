package scopes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.nps.NpsStep
import app.nps.NpsViewModel
import app.nps.RenderContent
import app.nps.RenderStepButton
import coil.request.ComposeRuntime

/**
 * A restart lambda in compiled form over the NPS sheet's view model: kind 5 recomposes the sheet (RenderContent with its
 * close action), kind 6 a step's list (RenderStepButton with its step).
 */
class ScopedRestart(
    private val modifier: Any?,
    private val viewModel: NpsViewModel,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = ComposeRuntime.updateChangedFlags(changed or 1)
        when (kind) {
            5 -> RenderContent(modifier as Modifier, viewModel, third as Function0<Unit>, composer, flags)
            6 -> RenderStepButton(modifier as Modifier, viewModel, third as NpsStep, composer, flags)
            else -> throw IllegalArgumentException("ScopedRestart kind $kind")
        }
    }
}
