package life.enerjoy.justfit.feature.myplan

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.actions.ActionDispatcher
import app.myplan.MyPlanManager
import app.plan2.MyPlanDayItem
import app.ui2.StringResources
import app.workout.Action
import app.workout.Workout
import app.workout.WorkoutSet
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import progress.PlanProgress
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PlanDayDetailJobTest {
    private val requested = MyPlanManager.stateFlow.value

    @After
    fun close() {
        AppDriver.finishAll()
        MyPlanManager.stateFlow.value = requested
    }

    @Test
    fun aPlanDaysTapOpensItsDetailPage() {
        val main = AppDriver.start()
        // The plan page's day list hands the tapped day on from its compose view (MultiCaseLambda 2 posts ActionDispatcher 17).
        val page = ComposeView(main).also { main.findViewById<ViewGroup>(R.id.fragment_container)!!.addView(it) }
        val squat = Action(id = "a1", name = "Squat", exerciseDuration = 30)
        val workout = Workout(id = "w1", name = "Morning", exerciseDuration = 720, exerciseCal = 90, sets = listOf(WorkoutSet(actions = listOf(squat))))
        // A day that is neither done nor today stays locked: a toast names the next day to come.
        ActionDispatcher(17, MyPlanDayItem(false, false, 3, workout, null), page).invoke()
        assertEquals(StringResources.getString(2131953215, PlanProgress.currentDay() + 1), ShadowToast.getTextOfLatestToast())
        ActionDispatcher(17, MyPlanDayItem(false, true, 1, workout, null), page).invoke()
        AppDriver.idle()

        // The day is the requested one, and its detail page shows it.
        assertEquals(workout, MyPlanManager.stateFlow.value.selectWorkout)
        val shown = AppDriver.texts(main)
        // Its title and subtitle name the day; its list shows the day's header, the set's round and the set's action.
        assertTrue(shown.toString(), shown.containsAll(listOf(StringResources.getString(2131952215, 1), StringResources.getString(2131952200, 1),
            StringResources.getString(R.string.plan_day, 1), StringResources.getString(R.string.plan_round, 1), "Squat")))
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val detail = host.childFragmentManager.fragments.filterIsInstance<MyPlanDetailFragment>().single { it.isResumed }

        // Day 1 is open (the plan's current day is 1): its start plays the day's workout.
        assertTrue(detail.requireView().findViewById<View>(R.id.btn_start)!!.performClick())
        val player = shadowOf(main).nextStartedActivity
        assertEquals(listOf("life.enerjoy.justfit.feature.workout.ui.WorkoutActivity", "w1"),
            listOf(player.component!!.className, player.getStringExtra("KEY_ARG_WORKOUT_ID")))

        // Its back button pops the page: the main tabs show again.
        assertTrue(detail.requireView().findViewById<View>(R.id.btn_back)!!.performClick())
        AppDriver.idle()
        assertTrue(host.childFragmentManager.fragments.single { it.isResumed } is life.enerjoy.justfit.main.MainFragment)
    }
}
