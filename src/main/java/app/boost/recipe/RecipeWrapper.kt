package app.boost.recipe

/**
 * Pairs a recipe with its id, since Recipe holds no id.
 */
data class RecipeWrapper(
    val id: String,
    val recipe: Recipe,
)
