package app.boost.recipe

/**
 * Starts as loading with no recipes and a default recipe set.
 */
data class WSBoostRecipeSetScreenUiState(
    val boostId: String = "",
    val recipeSet: WSBoostRecipeSet = WSBoostRecipeSet(),
    val recipes: List<WSBoostRecipeWrapper> = emptyList(),
    val isLoading: Boolean = true,
    val throwError: Boolean = false,
)
