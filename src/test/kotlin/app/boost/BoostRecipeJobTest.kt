package app.boost

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.boost.recipe.Recipe
import app.boost.recipe.RecipeDetailUiState
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeDetailFragment
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.AppServer

/**
 * From the start: the boost list that the app server gives comes in (the start's prefetch), the Boost tab shows its cards,
 * a recipe set's card opens its recipes (Configs/Recipes.json) and a recipe opens its title and nutrition shares, then,
 * scrolled down, its servings and ingredients in their outlined section, drawn (NATIVE graphics).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class BoostRecipeJobTest {
    private val server = AppServer.start()
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun close() {
        controller.pause().stop().destroy()
        server.stop()
    }

    @Test
    fun userOpensARecipeSetAndARecipe() {
        server.putFile("api/boost/list", BOOST_LIST.toByteArray())
        val activity = controller.setup().get()
        // the boost-list prefetch that the start's MultiTypeHandler.initializeApp launches for a user without VIP
        runBlocking { PrefetchContinuation(2, null).invoke(this) }
        AppDriver.idle()
        assertTrue(server.requests().any { it.method == "GET" && it.path == "api/boost/list?with_game=true" })

        assertTrue(AppDriver.click(activity, "Healthy Bowls"))
        assertTrue(AppDriver.texts(activity).containsAll(listOf("Salmon Rice Bowl", "Chickpea Salad", "Get started")))
        assertTrue(AppDriver.click(activity, "Chickpea Salad"))
        // carbs 40 g, protein 15 g, fat 14 g: 160 + 60 + 126 kcal, each ring its amount over its share
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).containsAll(listOf("Chickpea Salad", "40 g", "46%", "15 g", "17%", "14 g", "37%")))
        // the user scrolls down to the servings and ingredients; a frame draws them with the section's outline, the ink at
        // 10% over the white page, at the servings row's left edge
        val servings = activity.getString(life.enerjoy.justfit.R.string.quantity_row_invoke)
        for (i in 0 until 10) if ("Olive oil" !in AppDriver.texts(activity)) scroll(activity.window.decorView)
        assertTrue(AppDriver.texts(activity).containsAll(listOf(servings, "Chickpeas", "Cucumber", "Olive oil")))
        val decor = activity.window.decorView
        val picture = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        val x = (20 * activity.resources.displayMetrics.density).toInt()
        val drawn = picture.getPixel(x, node(decor, servings)!!.boundsInWindow.center.y.toInt())
        // 0x1A120C3A over white is (231, 230, 235), each channel give or take the blend's rounding
        assertTrue(Integer.toHexString(drawn), listOf(Color.red(drawn) - 231, Color.green(drawn) - 230, Color.blue(drawn) - 235).all { it in -2..2 })
        // the recipe's confirm button leaves it for the set
        assertTrue(AppDriver.click(activity, activity.getString(life.enerjoy.justfit.R.string.language_choose_confirm_text)))
        assertTrue(AppDriver.texts(activity).let { "Salmon Rice Bowl" in it && "46%" !in it })
        // a recipe that lists no nutrition (no macros, so no energy to share out) on the recipe page: 0 g, each share 0%
        assertTrue(AppDriver.click(activity, "Salmon Rice Bowl"))
        val host = activity.supportFragmentManager.findFragmentById(life.enerjoy.justfit.R.id.nav_host_fragment_activity_main) as NavHostFragment
        val page = host.childFragmentManager.fragments.filterIsInstance<WSRecipeDetailFragment>().single { it.isResumed }
        page.recipeViewModel.value.recipeState.value = RecipeDetailUiState("bowls", "lemon_water", Recipe(name = "Lemon Water"), isLoading = false)
        AppDriver.idle()
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).containsAll(listOf("Lemon Water", "0 g", "0%")))
    }

    @Test
    fun workoutGameCardOpensItsDetail() {
        val activity = controller.setup().get()
        AppDriver.idle()
        assertTrue(AppDriver.openWorkoutTab(activity))
        // the Workout Game boost that leads the list (MiniGameBoost's default detail: level and minutes)
        assertTrue(AppDriver.click(activity, "Workout Game"))
        // a category page: its level and duration under their labels, the minutes in their format
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Workout Game", "Level", "Beginner", "Duration", "3 min")))
        assertTrue(texts.toString(), texts.none { "%1" in it })
    }

    @Test
    fun aTrainingBoostsDetailIsThereAgainWhenTheUserComesBackFromItsWorkout() {
        server.putFile("api/boost/list", TRAINING_LIST.toByteArray())
        server.putFile("api/v3/workout/get_data", PROGRAM.toByteArray())
        val activity = controller.setup().get()
        runBlocking { PrefetchContinuation(2, null).invoke(this) }
        AppDriver.idle()
        app.workout3.WorkoutSettings.boostShowOnboarding = true // a new install's first tap (an earlier case here saw it)
        assertTrue(AppDriver.openWorkoutTab(activity))
        assertTrue(AppDriver.click(activity, "Burn"))
        for (i in 0 until 60) if ("Morning Burn" !in AppDriver.texts(activity)) { AppDriver.idle(500); measure(activity.window.decorView) }
        server.putFile("api/v3/workout/get_data", WORKOUT.toByteArray())
        assertTrue(AppDriver.click(activity, "Morning Burn"))
        AppDriver.idle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        assertEquals(R.id.workoutListFragment, nav.currentDestination?.id)
        // back from the workout's page: the boost's detail again, its view made anew
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        assertEquals(R.id.ws_boost_detail, nav.currentDestination?.id)
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun measure(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) measure(view.getChildAt(i))
    }

    /** The user's drag up on the scrolling list under [view]. */
    private fun scroll(view: View) {
        if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, 300f) }
        if (view is ViewGroup) for (i in 0 until view.childCount) scroll(view.getChildAt(i))
        AppDriver.idle()
    }

    private fun node(view: View, text: String): SemanticsNode? {
        if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) node(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private companion object {
        const val TRAINING_LIST = """{"training": [{"boost_id": "burn", "status": "free_now", "valid_seconds": 86400,
            "program_id": "P090001", "detail": {"boost_name": "Burn", "sub_title": "Two weeks of fat burn"}}]}"""
        const val PROGRAM = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"P090001",
            "name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn","type":4,"exercise_duration":600,"exercise_cal":80}]}}}"""
        const val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W090001",
            "name":"Morning Burn","type":4,"sets":[{"actions":[{"id":"A1","name":"Jumping Jack","exercise_duration":5,
            "exercise_cal":10,"resources":["a1.mp4"]}]}]}}}"""
        const val BOOST_LIST = """{"recipes": [{"boost_id": "bowls", "status": "free_now", "valid_seconds": 86400,
            "detail": {"boost_name": "Healthy Bowls", "sub_title": "Two quick meals", "recipeslist": ["salmon_rice_bowl", "chickpea_salad"]}}]}"""
    }
}
