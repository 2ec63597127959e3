package life.enerjoy.justfit.main

import app.nps.NpsFragment
import app.preferences.SharedPrefs
import app.screens.BoostOnboardingFragment
import app.screens.BoostTabFragment
import app.workout3.WorkoutSettings
import core.AppCore
import core.InitStatus
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import tracker.Tracker

/**
 * The bottom tabs' click (DebugClickListener kind 7, which MainFragment gives each tab): the first tap on the Workout
 * tab offers the boost onboarding, whose end opens the Workout tab and clears the stored boostShowOnboarding, so it is
 * not offered again; a tap on My Plan offers the NPS survey under its rules (the remote switch
 * issue-951lmasmu/if_nps_open, once: NPSViewModel's isShown).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class TabPromptsJobTest {
    @After
    fun finish() = AppDriver.finishAll()

    private inline fun <reified T> shown(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** The tab page that MainFragment shows (the one not hidden). */
    private fun page(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        .childFragmentManager.fragments.single { it.isAdded && !it.isHidden }

    @Test
    fun theFirstWorkoutTapOffersTheBoostOnboardingOnce() {
        val main = AppDriver.start()
        // shown at the first tap; Welcome's button leads to the introduction, whose button starts the workouts
        assertTrue(AppDriver.openWorkoutTab(main))
        assertTrue(page(main) is BoostTabFragment)
        assertFalse(WorkoutSettings.getPrefs().getBoolean("boostShowOnboarding", true))

        AppDriver.click(main, "Activities")
        assertTrue(AppDriver.click(main, main.getString(R.string.app_workout_screen_title)))
        AppDriver.idle(1000)
        assertTrue(shown<BoostOnboardingFragment>(main) == null && page(main) is BoostTabFragment)
    }

    @Test
    fun myPlanTapOffersTheSurveyWhenItsSwitchIsOnOnce() {
        for (i in 0 until 100) if (AppCore.initState != InitStatus.INIT_SUCCESSFUL || AppCore.tracker == null) Thread.sleep(100)
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        val main = AppDriver.start()
        AppDriver.idle(1000)
        // The app may open with the rate alert (one dialog at a time): the user closes it first.
        shown<RateAlertFragment>(main)?.let { assertTrue(AppDriver.click(it, main.getString(R.string.update_thanks_cancel))) }
        AppDriver.click(main, "Activities")
        assertTrue(AppDriver.click(main, "My Plan"))
        assertTrue(shown<NpsFragment>(main) == null)

        AppCore.tracker!!.issues["issue-951lmasmu"] = Tracker.Issue(mapOf("if_nps_open" to true)) { data, key, _ -> (data as Map<*, *>)[key] }
        AppDriver.click(main, "Activities")
        assertTrue(AppDriver.click(main, "My Plan"))
        AppDriver.idle(2000)
        assertTrue(shown<NpsFragment>(main) != null && SharedPrefs.get("NPSViewModel").getBoolean("isShown", false))
        shown<NpsFragment>(main)!!.dismiss()

        AppDriver.click(main, "Activities")
        assertTrue(AppDriver.click(main, "My Plan"))
        AppDriver.idle(1000)
        assertTrue(shown<NpsFragment>(main) == null)
    }
}
