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
) {
    /** The set's name in the translation keys ("fnnf_service=<boostId>_boost_name"). */
    val serviceName: String get() = boostId
}
