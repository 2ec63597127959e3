/*
 * Makes the user premium through the billing store, then saves a half-played exercise through
 * ReviewViewModel and checks that today's calories record in the Repository shows that share. The
 * save runs as a job, which the test polls while draining the main looper.
 */
package app.activities2

import android.os.Looper
import app.activities3.Repository
import app.billing3.BillingManager
import app.billing4.BillingFacade
import app.product.ProductCatalog
import app.util10.DateUtils
import app.workout.Action
import com.android.billingclient.api.StoreStandIn
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import workout2.WorkoutSaveItem

/** The finished workout's save (ReviewViewModel.startWorkout, as the done page starts it) of a premium user. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PremiumWorkoutRecordTest {
    /**
     * Clears the granted purchase after each test so that premium does not carry into later tests.
     */
    @After
    fun forgetPurchases() = StoreStandIn.clearForTest()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aPremiumUsersWorkoutIsSavedInThePremiumStoreThatTheActivitiesDayReads() {
        StoreStandIn.grantForTest(ProductCatalog.yearProduct.productId)
        BillingManager.refreshPurchases()
        // Idling runs any main-looper work the refresh queued before isVip is read.
        idle()
        assertTrue(BillingFacade.isVip())

        val model = ReviewViewModel().apply { defaultWorkoutId = "W1" }
        // half of a 30 s, 10 kcal exercise played
        model.resourceTasks["0"] = WorkoutSaveItem(Action(exerciseCal = 10, exerciseDuration = 30), 30, 15, 0)
        val save = model.startWorkout { }
        // Polls for about one second at most (50 rounds of 20 ms), idling the looper each round so
        // the save's main-thread steps can run.
        for (i in 0 until 50) if (save.isActive) { Thread.sleep(20); idle() }
        // 15 of the exercise's 30 seconds at 10 kcal gives 10 × 15 / 30 = 5 kcal.
        assertEquals(5, Repository.loadCalories(DateUtils.getTodayDateInt()).workoutKcal)
    }
}
