package app.boost.recipe

/**
 * Pairs a recipe with its id, since WSBoostRecipe holds no id.
 */
data class WSBoostRecipeWrapper(
    val id: String,
    val recipe: WSBoostRecipe,
)
