/*
 * Tests the Gson from GsonUtils on a List<BoostInfo>. Each element comes back as the right
 * subclass: from a written type marker, guessed from its fields when no marker is present, or
 * refused when the marker is unknown. The explicit list type is what routes every element through
 * that subtype handling.
 */
package app.boost

import app.boost.recipe.RecipeSet
import com.google.gson.JsonParseException
import json.GsonUtils
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.lanvafen.appserver.body.BoostSceneType
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoostListJsonTest {
    private val gson = GsonUtils.createGson()
    /**
     * WorkoutListTypeToken gives the List<BoostInfo> type; passing it to both toJson and fromJson
     * makes Gson treat elements by the base type.
     */
    private val listType = WorkoutListTypeToken().type

    @Test
    fun storedBoostListKeepsEachKind() {
        val training = BoostTraining("t1", null, "free_now", null, "W1", null, 60L, BoostSceneType.MiniGame)
        val recipes = RecipeSet(
            boostId = "r1", status = "purchased", validSeconds = 10L,
            detail = RecipeSet.Detail(boostName = "Bowls", recipesList = listOf("salmon_rice_bowl")),
        )
        // Writing with the base-type list is what puts a kind marker on each element.
        val json = gson.toJson(listOf<BoostInfo>(training, recipes), listType)
        val back: List<BoostInfo> = gson.fromJson(json, listType)

        // Data-class equality after the round trip shows no field is lost for either kind.
        assertEquals(listOf(training, recipes), back)
        assertTrue(back[0].isWorkoutGame)
        // The status "free_now" is what makes the training free.
        assertTrue((back[0] as BoostTraining).isFree)
        // The name key is built from the boost id, for example "r1" gives
        // "fnnf_service=r1_boost_name".
        assertEquals("fnnf_service=r1_boost_name", back[1].boostNameKey)
        assertTrue((back[1] as RecipeSet).isAvailable)
    }

    @Test
    fun kindWithoutMarkerIsGuessedFromTheFields() {
        // Without "_boost_type", a "program_id" marks a training and a "detail" with "recipeslist"
        // marks a recipe set.
        val back: List<BoostInfo> = gson.fromJson(
            """[{"boost_id":"a","program_id":"W2"},{"boost_id":"b","detail":{"recipeslist":["x"]}}]""", listType
        )
        assertEquals("W2", (back[0] as BoostTraining).programId)
        assertEquals(listOf("x"), (back[1] as RecipeSet).detail?.recipesList)
        // valid_seconds is absent, so hasValidSeconds is false.
        assertFalse(back[1].hasValidSeconds)
    }

    @Test(expected = JsonParseException::class)
    fun unknownKindIsRefused() {
        // A marker naming an unknown kind fails the whole parse instead of skipping the element.
        gson.fromJson<List<BoostInfo>>("""[{"boost_id":"a","_boost_type":"Video"}]""", listType)
    }
}
