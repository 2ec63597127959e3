package app.myplan

import app.user.UserPrefs
import app.workout.BodyPart
import app.workout.Workout
import life.enerjoy.justfit.R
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
import org.robolectric.android.controller.ActivityController
import plan.PlanWorkoutItem
import plan.WorkoutType
import app.ui2.StringResources

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class MyPlanTabTest {
    private lateinit var controller: ActivityController<MainActivity>

    // MainActivity observes static LiveData with one shared observer: the next test's activity needs this one gone.
    @After
    fun destroy() {
        controller.pause().stop().destroy()
        MyPlanManager.setWorkoutList(MyPlanWorkoutState(null, mutableListOf()))
        UserPrefs.setUserExerciseParts(emptyList())
    }

    @Test
    fun theMyPlanTabShowsThePlansDaysFromTheStart() {
        // A user who trains legs has a lower-body plan, which its header names.
        UserPrefs.setUserExerciseParts(listOf(BodyPart.Legs))
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        AppDriver.idle()
        val main = controller.get()
        assertTrue(AppDriver.click(main, "My Plan"))
        // The plan's days as MyPlanLoader keeps them once their day files are fetched (a day of 12 min, 90 kcal each).
        val days = (1..3).map {
            PlanWorkoutItem(type = WorkoutType.training, workout = Workout(id = "w$it", exerciseDuration = 720, exerciseCal = 90), dayNumber = it)
        }
        MyPlanManager.setWorkoutList(MyPlanWorkoutState(null, days.toMutableList()))
        val rows = (1..3).map { StringResources.getString(2131952186, it) }
        // the list compares its new rows with the shown ones off the main thread, then shows them
        for (i in 0 until 20) if (AppDriver.texts(main).containsAll(rows)) break else { Thread.sleep(50); AppDriver.idle() }

        val shown = AppDriver.texts(main)
        assertEquals(rows, shown.filter { it in rows })
        assertEquals(3, shown.count { it == StringResources.getString(2131952218, 12, 90) })
        assertTrue(shown.toString(), shown.any { main.getString(R.string.task_dispatcher_run_4) in it })
    }
}
