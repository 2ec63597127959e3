/*
 * Walks a free user through the My Plan tab on a local app server that answers every day's workout
 * request with FW17 (720 s, 90 kcal). The test marks the guide finished, starts the main activity,
 * sets the cached config to four plan ids and reports NotLogin, after which the days are built and
 * fetched. It polls until four workout rows show, checks that today's row is laid out apart, and
 * taps Start to reach MyPlanDetailFragment. Tapping that page's start must launch WorkoutActivity
 * with FW17. The finally block tears down the activities and the server even when an assert fails.
 */
package app.myplan

import account.LoginState
import android.graphics.Rect
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.config.remote.ConfigLoader
import app.ui2.StringResources
import app.user.UserPrefs
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import usercenter.UserCenter

/**
 * A free user's My Plan tab: today's Start (the today row, MyPlanUpdateHandler kind 5) opens the day's detail page,
 * whose start plays the day's workout. Today's row shows its day, its workout and its Start apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class FreePlanDayJobTest {

    @Test
    fun aFreeUsersDayOneStartOpensItsDetailPageAndThenThePlayer() {
        val server = AppServer.start()
        // One file for the bare path, with no query, answers every day's request, so all four days
        // show the same workout.
        server.putFile("api/v3/plan/get_simplize_based_on_plan", """{"meta":{"code":200},"data":{"id":"FW17",
            "name":"Plan day","exercise_duration":720,"exercise_cal":90,"accumulate_sets_count":6}}""".toByteArray())
        try {
            UserPrefs.markGuideFinish()
            val main = AppDriver.start()
            // Set after the start, so that the start's own config loads do not replace it.
            ConfigLoader.cachedConfig = mapOf("App" to mapOf("Data" to mapOf("BasicPlan" to
                mapOf("BasicPlanCombine2024" to mapOf("Main" to listOf("BP01", "BP02", "BP03", "BP04"))))))
            UserCenter.updateLoginState(LoginState.NotLogin)
            // The row text for 12 minutes (720 s) and 90 kcal, which is the same for all four
            // days.
            val workoutText = StringResources.getString(2131952218, 12, 90)
            // Up to 60 rounds of idling plus a 100 ms sleep; the loop ends once four rows show the
            // workout text, and the asserts below catch a timeout.
            for (i in 0 until 60) {
                AppDriver.idle(600)
                Thread.sleep(100)
                if (AppDriver.texts(main).count { it == workoutText } == 4) break
            }
            assertTrue(AppDriver.texts(main).contains(StringResources.getString(2131952186, 1)))
            // today's row: its day, its workout and its Start lie apart on the screen
            val row = main.window.decorView.findViewById<View>(R.id.start_button)!!.parent as View
            val rects = listOf(R.id.day_number_text, R.id.workout_text, R.id.start_button).map { row.findViewById<View>(it)!! }
                .map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
            // Each rect is checked against every earlier one, so no two of the three may overlap.
            assertTrue("$rects", rects.indices.none { i -> (0 until i).any { Rect.intersects(rects[i], rects[it]) } })

            assertTrue(AppDriver.click(main, "Start"))
            AppDriver.idle(1000)
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            // single fails if the resumed detail page is missing or appears twice.
            val detail = host.childFragmentManager.fragments.filterIsInstance<MyPlanDetailFragment>().single { it.isResumed }
            // MyPlanManager's state has selected the day's FW17.
            assertEquals("FW17", MyPlanManager.stateFlow.value.selectWorkout?.id)
            assertTrue(AppDriver.texts(main).containsAll(listOf(StringResources.getString(2131952215, 1), StringResources.getString(2131952200, 1))))
            // the start bar's progress line lies apart from its Start
            val bar = listOf(R.id.pb_progress, R.id.text_current_set).map { detail.requireView().findViewById<View>(it)!! }
                .map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
            assertTrue("$bar", !Rect.intersects(bar[0], bar[1]))

            assertTrue(AppDriver.tap(detail.requireView().findViewById<View>(R.id.btn_start)!!))
            // The next activity started from main is the player; its class and its workout id
            // extra are checked together.
            val player = shadowOf(main).nextStartedActivity
            assertEquals(listOf("life.enerjoy.justfit.feature.workout.ui.WorkoutActivity", "FW17"),
                listOf(player.component!!.className, player.getStringExtra("KEY_ARG_WORKOUT_ID")))
        } finally {
            // Activities are finished before the server stops.
            AppDriver.finishAll()
            server.stop()
        }
    }
}
