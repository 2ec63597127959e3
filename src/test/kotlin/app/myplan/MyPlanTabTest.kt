package app.myplan

import app.workout.Workout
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
    }

    @Test
    fun theMyPlanTabShowsThePlansDaysFromTheStart() {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        AppDriver.idle()
        val main = controller.get()
        assertTrue(AppDriver.click(main, "My Plan"))
        // The plan's days as MyPlanLoader keeps them once their day files are fetched (a day of 12 min, 90 kcal each).
        val days = (1..3).map {
            PlanWorkoutItem(type = WorkoutType.training, workout = Workout(id = "w$it", exerciseDuration = 720, exerciseCal = 90), dayNumber = it)
        }
        MyPlanManager.setWorkoutList(MyPlanWorkoutState(null, days.toMutableList()))
        AppDriver.idle()

        val shown = AppDriver.texts(main)
        val rows = (1..3).map { StringResources.getString(2131952186, it) }
        assertEquals(rows, shown.filter { it in rows })
        assertEquals(3, shown.count { it == StringResources.getString(2131952218, 12, 90) })
    }
}
