package actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.nps.NpsItemLambda
import app.nps.NpsStep
import app.nps.NpsViewModel
import app.nps.buttonLambda

/**
 * A lazy list's content by kind. Kind 13 is the NPS sheet's list (app.nps.NpsScreens RenderStepButton): the question's
 * title (NpsScreens' buttonLambda, ComposeSlotBlock 14), the question section (NpsItemLambda 0), and on the detail step,
 * which the first score opens, the survey item below it (kind 1).
 */
class ListContent(private val kind: Int, private val viewModel: NpsViewModel, private val step: NpsStep) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            13 -> {
                scope.item(content = unchecked<@Composable LazyItemScope.() -> Unit>(buttonLambda))
                scope.item(content = slot<@Composable LazyItemScope.() -> Unit>(-1, NpsItemLambda(viewModel, 0)))
                if (step == NpsStep.ScoringDetail) {
                    scope.item(content = slot<@Composable LazyItemScope.() -> Unit>(-2, NpsItemLambda(viewModel, 1)))
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /**
     * An item slot (LazyItemScope, Composer, changed) in compiled form as the item's composable content. The cast is
     * unchecked: Kotlin's checked cast to a function type takes the lambda's first arity (2) and refuses it as a 3.
     */
    private fun <T> slot(key: Int, block: Any): T = unchecked(composableLambdaInstance(key, true, block))

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(lambda: Any): T = lambda as T
}
