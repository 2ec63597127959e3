package panels

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.nps.NpsStep
import app.nps.NpsViewModel
import app.nps.RenderStepButton

/**
 * An animated panel's content (AnimatedVisibilityScope, Composer, changed) by kind. Kind 1 is the NPS sheet's panel
 * (app.nps.NpsScreens, shown until Done): the step's list (RenderStepButton) for the step the sheet is at.
 */
class PanelContent(private val kind: Int, private val viewModel: NpsViewModel, private val stepState: State<*>) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            1 -> RenderStepButton(Modifier, viewModel, stepState.value as NpsStep, composer, 0)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
