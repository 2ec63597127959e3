package recipe

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.boost.recipe.RecipeDetailViewModel
import app.boost.recipe.showSummaryScreen

/** The recipe's summary page (app.boost.recipe.showSummaryScreen) in the compiled form ComposeLambda3 kind 13 calls. */
object RecipeDetailScreens {
    @Suppress("UNUSED_PARAMETER")
    fun PlanDetailScreen(
        modifier: Modifier, viewModel: RecipeDetailViewModel, onDone: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int,
    ) = composer.callComposable { showSummaryScreen(modifier, viewModel, onDone, onBack) }
}
