package app.boost.recipe

/**
 * Pairs a recipe with its id, since Recipe holds no id.
 */
data class RecipeWrapper(
    val id: String,
    val recipe: Recipe,
) {
    /** The recipe's id, which the recipe set passes on to the recipe detail (CallbackDispatcher kind 12). */
    val wrapperId: String get() = id
}
