package app.boost.recipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * [BoostRecipeCards] in compiled form, under the name that the guide's ComposeLambda 18 calls with its
 * composer: the recipe set's view model, the card click and the back click. The caller's changed flags describe
 * BoostRecipeCards' parameters, not this wrapper's lambda, so the wrapper always runs.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Boost(viewModel: RecipeStateViewModel, onCardClick: (Any?) -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { BoostRecipeCards(viewModel, onCardClick, onBack) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
