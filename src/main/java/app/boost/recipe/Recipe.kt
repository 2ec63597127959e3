/*
 * Describes a recipe as data bound to JSON through @SerializedName, with nested Nutrition and
 * Ingredient types.
 */
package app.boost.recipe
import com.google.gson.annotations.SerializedName

/**
 * Text and list fields default to null and calories to 0, so Recipe() is an empty recipe, as
 * RecipeDetailUiState uses before loading.
 */
data class Recipe(
    @SerializedName("cover_image") val coverImage: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("calories") val calories: Int = 0,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("nutrition") val nutrition: Nutrition? = null,
    @SerializedName("ingredients") val ingredients: List<Ingredient>? = null,
    @SerializedName("direction") val direction: List<String>? = null,
) {
    /** The recipe's title: its name. */
    fun getTitle(): String? = name

    /**
     * Amounts stay strings as sent, and these JSON keys start with capitals, unlike every other
     * key here.
     */
    data class Nutrition(
        @SerializedName("Carbs") val carbs: String? = null,
        @SerializedName("Protein") val protein: String? = null,
        @SerializedName("Fat") val fat: String? = null,
    )

    /**
     * The Kotlin name property is filled from the JSON key "ingredient", and quantity defaults to
     * 0.0f.
     */
    data class Ingredient(
        @SerializedName("ingredient") val name: String? = null,
        @SerializedName("quantity") val quantity: Float = 0.0f,
        @SerializedName("unit") val unit: String? = null,
    ) {
        /** The ingredient's name under its JSON key, as the recipe list's row reads it (LazyItemRenderer). */
        val ingredient: String? get() = name
    }

}
