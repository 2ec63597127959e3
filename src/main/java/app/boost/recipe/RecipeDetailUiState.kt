package app.boost.recipe

/**
 * Starts as loading, with blank ids and an empty recipe.
 */
data class RecipeDetailUiState(
    val boostId: String = "",
    val recipeId: String = "",
    val recipe: Recipe = Recipe(),
    val isLoading: Boolean = true,
    val throwError: Boolean = false,
) {
    /** The recipe's name in the translation keys ("fnnf_service=<recipeId>_name"). */
    val recipeKey: String get() = recipeId
}
