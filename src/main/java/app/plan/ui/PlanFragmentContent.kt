package app.plan.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.compose.LambdaDispatcher

/**
 * The plan tab's content in compiled form: LambdaDispatcher's kind 16 (the four-minute banner,
 * the plan list and its dialogs) with the fragment and its compose view, run with this composer.
 */
@Composable
fun PlanFragmentContent(fragment: PlanFragment, view: ComposeView) {
    LambdaDispatcher(16, fragment, view).invoke(currentComposer, 0)
}
