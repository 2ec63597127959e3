package app.boost

import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.AppServer

/**
 * From the start: the boost list that the app server gives comes in (the start's prefetch), the Boost tab shows its cards,
 * a recipe set's card opens its recipes (Configs/Recipes.json) and a recipe opens its title and nutrition shares.
 */
@RunWith(RobolectricTestRunner::class)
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
        assertTrue(AppDriver.texts(activity).containsAll(listOf("Salmon Rice Bowl", "Chickpea Salad")))
        assertTrue(AppDriver.click(activity, "Chickpea Salad"))
        // carbs 40 g, protein 15 g, fat 14 g: 160 + 60 + 126 kcal
        assertTrue(AppDriver.texts(activity).containsAll(listOf("Chickpea Salad", "46%", "17%", "37%")))
        // the recipe's confirm button leaves it for the set
        assertTrue(AppDriver.click(activity, activity.getString(life.enerjoy.justfit.R.string.language_choose_confirm_text)))
        assertTrue(AppDriver.texts(activity).let { "Salmon Rice Bowl" in it && "46%" !in it })
    }

    @Test
    fun workoutGameCardOpensItsDetail() {
        val activity = controller.setup().get()
        AppDriver.idle()
        assertTrue(AppDriver.openWorkoutTab(activity))
        // the Workout Game boost that leads the list (MiniGameBoost's default detail: level and minutes)
        assertTrue(AppDriver.click(activity, "Workout Game"))
        assertTrue(AppDriver.texts(activity).containsAll(listOf("Workout Game", "Beginner", "3")))
    }

    private companion object {
        const val BOOST_LIST = """{"recipes": [{"boost_id": "bowls", "status": "free_now", "valid_seconds": 86400,
            "detail": {"boost_name": "Healthy Bowls", "sub_title": "Two quick meals", "recipeslist": ["salmon_rice_bowl", "chickpea_salad"]}}]}"""
    }
}
