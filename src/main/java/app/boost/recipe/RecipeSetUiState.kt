package app.boost.recipe

/**
 * Starts as loading with no recipes and a default recipe set.
 */
data class RecipeSetUiState(
    val boostId: String = "",
    val recipeSet: RecipeSet = RecipeSet(),
    val recipes: List<RecipeWrapper> = emptyList(),
    val isLoading: Boolean = true,
    val throwError: Boolean = false,
)
