package app.boost.recipe

/**
 * Starts as loading, with blank ids and an empty recipe.
 */
data class WSBoostRecipeDetailScreenUiState(
    val boostId: String = "",
    val recipeId: String = "",
    val recipe: WSBoostRecipe = WSBoostRecipe(),
    val isLoading: Boolean = true,
    val throwError: Boolean = false,
)
