/*
 * Tests how RecipeStateViewModel and RecipeDetailViewModel resolve ids against
 * BoostManager.boostListFlow. The test puts in a one-set list and checks which recipes resolve and
 * which lookups set throwError. The flow is shared, so its value is saved first and restored in
 * finally.
 */
package app.boost.recipe

import app.boost.BoostManager
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class RecipeLoadingTest {

    /** A set lists the recipes of the book that it names, in its order; a set or recipe that is not there ends in an error. */
    @Test
    fun aSetListsItsKnownRecipesInOrderAndAMissingOneEndsInError() {
        val before = BoostManager.boostListFlow.value
        // Set "s" names three recipes. "no_such_recipe" is absent from the book, which tests
        // skipping, while the other two test ordering.
        BoostManager.boostListFlow.value = listOf(RecipeSet(boostId = "s", status = "free_now", validSeconds = 60,
            detail = RecipeSet.Detail(recipesList = listOf("chickpea_salad", "no_such_recipe", "salmon_rice_bowl"))))
        try {
            val set = RecipeStateViewModel()
            set.setRecipeSetInfo("s")
            // The unknown name is skipped and the remaining two keep the set's order, not the
            // book's.
            assertEquals(listOf("Chickpea Salad", "Salmon Rice Bowl"), set.state.value.recipes.map { it.recipe.name })
            // An id missing from the boost list leaves the view model with throwError set.
            set.setRecipeSetInfo("gone")
            assertTrue(set.state.value.throwError)

            val detail = RecipeDetailViewModel()
            // The set exists but does not resolve this recipe, so the detail reports an error.
            detail.setRecipeInfo("s", "no_such_recipe")
            assertTrue(detail.recipeState.value.throwError)
            // A known recipe under a set absent from the list still ends in an error.
            detail.setRecipeInfo("gone", "chickpea_salad")
            assertTrue(detail.recipeState.value.throwError)
        } finally {
            // Restoring the saved value keeps this test's list out of later tests.
            BoostManager.boostListFlow.value = before
        }
    }
}
