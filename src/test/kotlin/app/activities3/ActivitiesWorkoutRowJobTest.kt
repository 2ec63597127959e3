/*
 * Serves one workout from the local app server and stores a finished-exercise record for it. It
 * then opens the Activities tab and waits until that workout's row appears, named from the served
 * data. Tapping the row must navigate to workoutListFragment, with the workout's id as its
 * argument.
 */
package app.activities3

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.activities3.WindowDriver.find
import app.workout3.RoomTrainingRepository
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import server.AppServer
import workout.ExerciseData

/** From the app's start: a workout done today (not a plan's: its row comes once the workout has loaded) is a row of the Activities tab, and its tap opens the workout's detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ActivitiesWorkoutRowJobTest {
    /**
     * One server and page driver per test, stopped after it.
     */
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun aDoneWorkoutsRowOpensItsDetailPage() {
        // The workout's details, including the name "Leg Day" that the row shows, come only from
        // this response.
        pages.server.putFile("api/v3/workout/get_data?workout_id=W000007", WORKOUT.toByteArray())
        val main = pages.start("") as MainActivity
        // the record a finished workout leaves (the player's save, off the main thread)
        Thread { RoomTrainingRepository.saveExercise(ExerciseData("W000007", 80.0, 600, 1, 1, System.currentTimeMillis(), 0)) }.apply { start(); join() }
        assertTrue(AppDriver.click(main, "Activities"))
        val list = { find(main.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView }
        // A row counts only if it is clickable and shows the served name; it is looked up again on
        // each call, since the list's children change.
        val row = { (0 until list().childCount).map { list().getChildAt(it) }.firstOrNull { it.hasOnClickListeners() && "Leg Day" in StartExample.screenTexts(it) } }
        pages.waitFor { row() != null }
        // On failure, the message lists every shown row's texts.
        assertTrue((0 until list().childCount).map { StartExample.screenTexts(list().getChildAt(it)) }.toString(), row() != null)
        assertTrue(AppDriver.tap(row()!!))
        val nav = (main.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController
        // Waits for navigation to reach the detail page before asserting.
        pages.waitFor { nav.currentDestination?.id == R.id.workoutListFragment }
        assertEquals(R.id.workoutListFragment, nav.currentDestination?.id)
        // The detail page receives the workout's id under KEY_WORKOUT_ID.
        assertEquals("W000007", nav.currentBackStackEntry?.arguments?.getString("KEY_WORKOUT_ID"))
    }

    companion object {
        /**
         * A body with code 0 and workout W000007, which has one set holding one action with
         * exercise_duration 5 and exercise_cal 10; its id matches the requested workout_id.
         */
        private const val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W000007",
            "name":"Leg Day","type":1,"sets":[{"actions":[{"id":"A1","name":"Squat","exercise_duration":5,"exercise_cal":10}]}]}}}"""

        /**
         * Installs the platform crash handler once for the whole class, before any test starts.
         */
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
