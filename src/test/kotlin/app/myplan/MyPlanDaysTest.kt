package app.myplan

import app.config.remote.ConfigLoader
import app.user.UserPrefs
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.InjuredAreaSet

/**
 * The free plan's days as MyPlanManager builds them: the plan list of the user's first injured area, each day's
 * workout from its stored day file (an empty one until it is fetched); a new round starts with no files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class MyPlanDaysTest {

    @Test
    fun theDaysFollowTheInjuredAreasPlanListAndTheStoredDayFilesOfTheRound() {
        ConfigLoader.cachedConfig = mapOf("App" to mapOf("Data" to mapOf("BasicPlan" to mapOf("BasicPlanCombine2024" to
            mapOf("Main" to listOf("M1", "M2", "M3", "M4"), "Knee" to listOf("K1", "K2"))))))
        UserPrefs.setUserInjuriesAreas(listOf(InjuredAreaSet.Knee, InjuredAreaSet.Hip))
        MyPlanLoader.saveJson(1, MyPlanLoader.planFileName(2), JSONObject("""{"id":"W2","exercise_duration":600}"""))

        MyPlanManager.reload()
        val days = MyPlanManager.planState.value.dataList.filterNotNull()
        assertEquals(listOf(1, 2), days.map { it.dayNumber })
        assertEquals(listOf("", "W2"), days.map { it.workout.id })

        // the plan reset's next round: its days start over with no day file yet
        MyPlanRoundPrefs.myPlanRoundNumber = 2
        MyPlanManager.refreshPlans()
        assertEquals(listOf("", ""), MyPlanManager.planState.value.dataList.map { it?.workout?.id })
        assertEquals(1, MyPlanManager.getRequestIndex())
    }
}
