package life.enerjoy.justfit.main

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.activities3.ActivitiesFragment
import app.avatar.ProfileTabFragment
import app.boost.BoostManager
import app.screens.BoostTabFragment
import defaultplan.DefaultPlanFragment
import life.enerjoy.justfit.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * From the start, a tap on each bottom tab shows that tab's page in MainFragment (the others hidden). NATIVE graphics,
 * as the start example: the pages draw (Compose ones on the real runtime).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class MainTabsTest {
    private lateinit var controller: ActivityController<MainActivity>

    private fun start(spec: String = ""): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(spec)).setup()
        AppDriver.idle(1000)
        return controller.get()
    }

    // MainActivity observes static LiveData with one shared observer, so the next test's activity needs this one gone
    @After
    fun destroy() {
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
    }

    /** The tab page that MainFragment shows (the one not hidden). */
    private fun page(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val main = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        return main.childFragmentManager.fragments.single { it.isAdded && !it.isHidden }
    }

    /** Taps the tab labelled [label] and answers the page shown with its texts. */
    private fun tap(activity: MainActivity, label: String): Pair<Fragment, List<String>> {
        assertTrue(AppDriver.click(activity, label))
        AppDriver.idle(1000)
        val page = page(activity)
        return page to StartExample.screenTexts(page.requireView())
    }

    @Test
    fun myPlanTabShowsThePlanList() {
        val activity = start()
        tap(activity, "Activities")
        val (page, _) = tap(activity, "My Plan")
        // the billing stand-in answers unpaid: the plan list page, not the paid plan's
        assertTrue(page is DefaultPlanFragment)
    }

    @Test
    fun workoutTabShowsTheBoosts() {
        val activity = start()
        tap(activity, "Activities")
        assertTrue(AppDriver.openWorkoutTab(activity)) // the first tap offers the boost onboarding, which ends on the tab
        AppDriver.idle(1000)
        val page = page(activity)
        val texts = StartExample.screenTexts(page.requireView())
        assertTrue(page is BoostTabFragment)
        assertTrue(texts.containsAll(BoostManager.observeBoostList.value.map { it.boostName }))
        // its cards are drawn (Compose on the real runtime, NATIVE graphics)
        val view = page.requireView()
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        assertTrue((0 until picture.height).any { y -> (0 until picture.width).any { x -> picture.getPixel(x, y) != 0 } })
    }

    @Test
    fun activitiesTabShowsTodaysActivities() {
        val activity = start()
        val (page, _) = tap(activity, "Activities")
        assertTrue(page is ActivitiesFragment)
        // the tab's rows come from a load off the main thread
        val expected = listOf(activity.getString(R.string.activities_edit_detail_dialog_p), activity.getString(R.string.activities_localized))
        var texts = StartExample.screenTexts(page.requireView())
        for (i in 0 until 50) {
            if (texts.containsAll(expected)) break
            Thread.sleep(100)
            AppDriver.idle(100)
            texts = StartExample.screenTexts(page.requireView())
        }
        assertTrue(texts.containsAll(expected))
    }

    @Test
    fun profileTabShowsTheProfile() {
        val activity = start()
        val (page, _) = tap(activity, "Profile")
        assertTrue(page is ProfileTabFragment)
    }

    @Test
    fun aFinishedWorkoutReturnsToTheActivitiesTab() {
        // the player's return (WorkoutFinishCoroutine) selects Activities at once, without the 300 ms delayed request
        val activity = start("KEY_NAVIGATE_TAB=Activities,KEY_WORKOUT_DONE_RETURN=true")
        assertTrue(page(activity) is ActivitiesFragment)
        assertEquals(null, activity.mainViewModel.mutableTabSelectLiveData.value)
    }

    @Test
    fun backFromAPageOverTheTabsShowsTheTabsAgain() {
        val activity = start()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        host.navController.navigate(R.id.action_dashboard_to_edit_profile)
        AppDriver.idle()
        // the main page's view is made again, and its offer host observes the same view model again
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(1000)
        assertTrue(page(activity).isResumed)
    }

    @Test
    fun unknownTabsAndOneLinkTabsWithoutProgramPathsAreDropped() {
        for (spec in listOf("KEY_NAVIGATE_TAB=Home", "KEY_NAVIGATE_TAB=Profile,KEY_ONE_LINK_NAVIGATION=true")) {
            val activity = start(spec)
            assertTrue(page(activity) !is ProfileTabFragment)
            assertEquals(null, activity.mainViewModel.mutableTabSelectLiveData.value)
            assertEquals(null, activity.intent.getStringExtra("KEY_NAVIGATE_TAB"))
            destroy()
        }
    }
}
