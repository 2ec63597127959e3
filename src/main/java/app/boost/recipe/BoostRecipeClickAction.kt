/*
 * Handles a recipe tap as a plain function object. It passes the recipe to the callback, then logs
 * a Boost_Recipe_Click analytics event and a Crashlytics line.
 */
package app.boost.recipe

import coil.request.StringFormatter as Analytics
import app.util8.AppHelpers

class BoostRecipeClickAction(
    val onCardClick: (RecipeWrapper) -> Unit,
    val resolver: RecipeWrapper,
    val state: RecipeSet,
) : () -> Unit {
    override fun invoke() {
        onCardClick(resolver)

        // Null names become empty strings, so both keys are always present.
        val parameters = mapOf(
            "Boost_Name" to (state.detail?.boostName ?: ""),
            "Recipe_Name" to (resolver.recipe.name ?: ""),
        )

        Analytics.logEvent("Boost_Recipe_Click", "name", parameters, "Boost_Recipe_Click")
        AppHelpers.getCrashlytics().log("event: Boost_Recipe_Click")
    }
}
