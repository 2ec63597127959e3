/*
 * Builds the My Plan rows for a given current day. rowsAtDay sets the round number and
 * MyPlanManager's workout list, runs PlanViewModel.loadPlanList and reads planDataList from the
 * view model's state. kinds turns each row into a short label for comparison. The tests cover
 * stage headers with a space row between stages, the current day shown as today, a discount entry
 * at the head, and a day past the plan's end. @After resets the round and the list, since both
 * live outside the test instance.
 */
package app.lambdas2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import app.myplan.MyPlanManager
import app.myplan.MyPlanRoundPrefs
import app.myplan.MyPlanWorkoutState
import app.plan.AllDoneItem
import app.plan.MyPlanBlockItem
import app.plan.MyPlanDayItem
import app.plan.MyPlanSpaceItem
import app.plan.MyPlanTodayItem
import app.workout.Workout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import plan.PlanWorkoutItem
import plan.WorkoutType

/** The free plan's rows as the My Plan tab lists them (PlanViewModel.loadPlanList over MyPlanManager's days). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanListTest {
    @Before
    fun setUp() {
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
    }

    @After
    fun dropThePlan() {
        MyPlanRoundPrefs.myPlanRoundNumber = 1
        MyPlanManager.setWorkoutList(MyPlanWorkoutState(null, mutableListOf()))
    }

    /**
     * Each value in days becomes a training item with that day number and the workout id "w" plus
     * the number. Head items go before them.
     */
    private fun rowsAtDay(day: Int, days: IntRange, head: List<PlanWorkoutItem> = emptyList()): List<Any> {
        MyPlanRoundPrefs.myPlanRoundNumber = day
        MyPlanManager.setWorkoutList(MyPlanWorkoutState(null,
            (head + days.map { PlanWorkoutItem(WorkoutType.training, Workout(id = "w$it"), it) }).toMutableList()))
        return PlanViewModel().apply { loadPlanList() }.uiState.container.stateFlow.value.planDataList
    }

    /**
     * Row types without a label fall back to their simple class name, which is how the discount
     * row is matched.
     */
    private fun kinds(rows: List<Any>) = rows.map {
        when (it) {
            is MyPlanBlockItem -> "stage ${it.stage.stage}"
            is MyPlanSpaceItem -> "space"
            is MyPlanTodayItem -> "today ${it.dayNumber}"
            is MyPlanDayItem -> "day ${it.dayNumber}"
            is AllDoneItem -> "all done"
            else -> it.javaClass.simpleName
        }
    }

    @Test
    fun eachStageOpensAtItsFirstDayAndTheCurrentDayIsToday() {
        // Day 5 of six days: the stages split them three and three, day 5 is today, and a space
        // row comes before stage 2's header.
        assertEquals(
            listOf("stage 1", "day 1", "day 2", "day 3", "space", "stage 2", "day 4", "today 5", "day 6"),
            kinds(rowsAtDay(5, 1..6)),
        )
    }

    @Test
    fun aDiscountEntryAtTheHeadPutsTheOfferRowFirst() {
        val offer = PlanWorkoutItem(WorkoutType.discount, Workout(), 0)
        // The offer row comes first, and day 1 is today, so no plain day 1 row appears.
        assertEquals(listOf("MyPlanDiscountItem", "stage 1", "today 1", "day 2"), kinds(rowsAtDay(1, 1..2, listOf(offer))))
    }

    @Test
    fun aDayPastThePlanKeepsItsLastDayAsTodayAndEndsAllDone() {
        // Day 30 of a 28-day plan: the last day stays today, an all-done row closes the list, and
        // the 28 days make four stages.
        val rows = kinds(rowsAtDay(30, 1..28))
        assertEquals(listOf("today 28", "all done"), rows.takeLast(2))
        assertEquals(listOf("stage 1", "stage 2", "stage 3", "stage 4"), rows.filter { it.startsWith("stage") })
    }
}
