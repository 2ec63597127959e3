package recipe

import app.ui2.ComposeUtils2
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeDetailFragment

/**
 * The recipe page's two actions: kind 0 its confirm button at the end of the summary, kind 1 back. Both
 * leave the page, as the recipe set's back does (the code gives the confirm button no other job).
 */
class RecipeDetailAction(@JvmField val fragment: WSRecipeDetailFragment, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0, 1 -> ComposeUtils2.navController(fragment).navigateUp()
            else -> throw IllegalStateException("RecipeDetailAction kind $kind")
        }
    }
}
