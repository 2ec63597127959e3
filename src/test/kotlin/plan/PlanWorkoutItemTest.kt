/*
 * Covers plan data conversions and helpers. A Gson-parsed PlanWorkoutItemRaw becomes a
 * PlanWorkoutItem, with defaults for missing or unknown fields. DiffCallback reports a
 * selection-only change as a "Selected" payload. MyPlanBlockItem turns a day count into a
 * percentage clamped to 0..100. PlanStateUpdater builds the next MyPlanUiState from its arguments
 * and from the position refs it holds.
 */
package plan

import app.lambdas2.MyPlanStage
import app.lambdas2.MyPlanUiState
import app.lambdas2.PlanStateUpdater
import app.muscle.MuscleGroup
import app.plan.MyPlanHeaderItem
import app.state.ValueState
import app.plan.MyPlanBlockItem
import app.util4.DiffCallback
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.GoalType

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlanWorkoutItemTest {
    @Test
    fun storedPlanDayReadsBackAsItsPlanItem() {
        // phase_type 4 matches no known phase, so it reads back as unknown. finished_date is epoch
        // milliseconds, here one day.
        val json = """{"finished":true,"index":2,"type":"training","workout":{"id":"w7","name":"Core"},
            "day_number":3,"finished_date":86400000,"phase_type":4}"""
        val item = Gson().fromJson(json, PlanWorkoutItemRaw::class.java).toPlanWorkoutItem()
        assertEquals(WorkoutType.training, item.type)
        assertEquals("w7", item.workout.id)
        assertEquals(3, item.dayNumber)
        assertEquals(86400000L, item.finishedDate.time)
        assertTrue(item.finished)
        assertEquals(PhaseType.unknown, item.phaseType)
    }

    @Test
    fun missingDayAndUnknownPhaseFallBack() {
        // A null day_number falls back to 1, and with no type given the item is a readyDay.
        val item = Gson().fromJson("""{"day_number":null,"phase_type":9}""", PlanWorkoutItemRaw::class.java)
            .toPlanWorkoutItem()
        assertEquals(1, item.dayNumber)
        assertEquals(WorkoutType.readyDay, item.type)
        assertEquals(PhaseType.unknown, item.phaseType)
    }

    @Test
    fun listDifferReportsOnlyASelectionChange() {
        val day = PlanWorkoutItemRaw().toPlanWorkoutItem()
        // The old list holds one item. The new list holds a selected copy at 0 and an
        // index-changed copy at 1.
        val callback = DiffCallback(listOf(day), listOf(day.copy(selected = true), day.copy(index = 5)), 0)
        assertTrue(callback.areItemsTheSame(0, 0))
        // Only the selection differs at 0, giving the single "Selected" payload. The index change
        // at 1 gives no payload, yet its contents still count as different.
        assertEquals(listOf("Selected"), callback.getChangePayload(0, 0))
        assertEquals(emptyList<Any>(), callback.getChangePayload(0, 1))
        assertEquals(false, callback.areContentsTheSame(0, 1))
    }

    @Test
    fun blockProgressCountsDaysInclusivelyAndClamps() {
        // With this stage, day 3 gives 30, day 12 (past the stage) clamps to 100, and day -5
        // clamps to 0.
        val stage = MyPlanStage(1, 10, 1)
        assertEquals(30, MyPlanBlockItem(GoalType.LoseWeight, 4, 3, stage).getProgressPercent())
        assertEquals(100, MyPlanBlockItem(GoalType.LoseWeight, 4, 12, stage).getProgressPercent())
        assertEquals(0, MyPlanBlockItem(GoalType.LoseWeight, 4, -5, stage).getProgressPercent())
    }

    @Test
    fun planStateUpdaterSetsHeaderAndPositionsWhenItRuns() {
        // first starts at -1 and is set to 4 only after the updater is built. The resulting
        // targetDayPosition of 4 shows the updater reads the ref when invoked, not when created.
        val first = kotlin.jvm.internal.Ref.IntRef().apply { element = -1 }
        val last = kotlin.jvm.internal.Ref.IntRef()
        val update = PlanStateUpdater(GoalType.GainWeight, MuscleGroup.upper, 28, 5, false, arrayListOf("day"), first, last)
        first.element = 4
        // The input header differs in goal, muscle group and day, so the assertion below shows the
        // header was replaced. The Init value state becomes Normal.
        val state = update(MyPlanUiState(ValueState.Init, MyPlanHeaderItem(GoalType.KeepFit, MuscleGroup.abs, 28, 1, false), emptyList(), 0, 0))
        assertEquals(MyPlanHeaderItem(GoalType.GainWeight, MuscleGroup.upper, 28, 5, false), state.planHeader)
        assertEquals(ValueState.Normal, state.valueState)
        assertEquals(listOf("day"), state.planDataList)
        assertEquals(4, state.targetDayPosition)
    }
}
