package app.boost.recipe

/**
 * Every field has a default, so absent JSON keys leave strings and lists null and calories 0.
 */
data class Recipe(
    @json.JsonName("cover_image") val coverImage: String? = null,
    @json.JsonName("name") val name: String? = null,
    @json.JsonName("calories") val calories: Int = 0,
    @json.JsonName("duration") val duration: String? = null,
    @json.JsonName("nutrition") val nutrition: Nutrition? = null,
    @json.JsonName("ingredients") val ingredients: List<Ingredient>? = null,
    @json.JsonName("direction") val direction: List<String>? = null,
) {
    /** The recipe's title: its name. */
    fun getTitle(): String? = name

    /**
     * The JSON keys here are capitalized, unlike the rest of the recipe.
     */
    data class Nutrition(
        @json.JsonName("Carbs") val carbs: String? = null,
        @json.JsonName("Protein") val protein: String? = null,
        @json.JsonName("Fat") val fat: String? = null,
    )

    /**
     * The JSON key "ingredient" maps to name; a missing quantity reads as 0.
     */
    data class Ingredient(
        @json.JsonName("ingredient") val name: String? = null,
        @json.JsonName("quantity") val quantity: Float = 0.0f,
        @json.JsonName("unit") val unit: String? = null,
    ) {
        /** The ingredient's name under its JSON key, as the recipe list's row reads it (LazyItemRenderer). */
        val ingredient: String? get() = name
    }

}
