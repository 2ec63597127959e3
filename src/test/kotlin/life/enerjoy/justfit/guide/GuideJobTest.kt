package life.enerjoy.justfit.guide

import androidx.navigation.fragment.NavHostFragment
import app.compose2.OnboardingCallback
import app.user.UserPrefs
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The start routes a new user into the guide and a returning one to the tabs; the guide's first page, the body data's
 * pages, whose answers the guide's answer handler stores, and the end, which sends a user who has not paid to the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideJobTest {
    private val controller: ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    // MainActivity observes static LiveData with one shared observer: the next test's activity needs this one gone
    @After
    fun destroy() = controller.pause().stop().destroy().let { }

    // UserPrefs keeps the first application's preferences for the whole test JVM: a new user's guide state, set here
    private fun newUser(step: String) {
        UserPrefs.currentRoute = step
        UserPrefs.isGuideFinish = false
    }

    private fun navOf(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    @Test
    fun newUserStartsInTheGuide() {
        newUser("") // no stored step: the guide's first page
        val activity = controller.setup().get()
        AppDriver.idle(1000)
        val nav = navOf(activity)
        // A new user's start opens the guide, with no tabs behind it
        assertEquals(R.id.guide, nav.currentDestination!!.id)
        assertTrue(runCatching { nav.getBackStackEntry(R.id.myPlanFragment) }.isFailure)
        assertTrue(AppDriver.texts(activity).containsAll(listOf("Motivation", "Continue")))
        // Continue moves on to the guide's flow (QuestionSets): its first part's transition
        assertTrue(AppDriver.click(activity, "Continue"))
        AppDriver.idle(2500)
        assertEquals("AboutYouTransition", UserPrefs.currentRoute)
    }

    @Test
    fun newUserAnswersTheBodyDataAndEndsAtThePaywall() {
        newUser("Height") // the guide resumes at its stored step: the body data's pages
        val activity = controller.setup().get()
        AppDriver.idle(1000)
        // a page's value as it shows it, then its taps and Continue
        fun answer(page: String, tap: String, times: Int): Float {
            val texts = AppDriver.texts(activity)
            assertTrue("$page in $texts", page in texts)
            val shown = texts[texts.indexOf(page) + 1].toFloat()
            repeat(times) { assertTrue(AppDriver.click(activity, tap)) }
            assertTrue(AppDriver.click(activity, "Continue"))
            AppDriver.idle(1500)
            return shown
        }
        // each page starts at the stored value (165 cm, 68 kg; no goal yet: the weight) and steps a whole unit a tap
        assertEquals(165f, answer(activity.getString(R.string.guide_questionHeight), "+", 5))
        assertEquals(68f, answer("Weight", "+", 2))
        assertEquals(70f, answer("Goal weight", "-", 5))
        assertEquals("PraiseFireworks", UserPrefs.currentRoute)
        // the pages handed the answers to the guide's answer handler, which stored them (metric) and told the view model
        assertEquals(listOf(170f, 70f, 65f), listOf(UserPrefs.getUserHeight(), UserPrefs.getUserWeight(), UserPrefs.getUserGoalWeight()))
        val vm = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as GuideFragment).paymentViewModel
        assertEquals(listOf(1700, 700, 650), listOf(vm.currentWeightValue.value.value, vm.currentHeightSource.value.value, vm.goalWeightSource.value!!.value))

        // The last page's button (GetPlan) ends the guide; billing answers unpaid, so the guide's paywall opens.
        OnboardingCallback(vm, 1).invoke()
        AppDriver.idle(1000)
        assertTrue(UserPrefs.isGuideFinish)
        assertEquals(R.id.guide_subscribe, navOf(activity).currentDestination!!.id)
        // The paywall sums the answers up: 70 kg at 170 cm
        assertTrue(AppDriver.texts(activity).any { "BMI 24.2" in it })
    }

    @Test
    fun returningUserStartsOnTheTabs() {
        // startIntent's user has finished the guide
        val activity = controller.setup().get()
        AppDriver.idle(1000)
        val nav = navOf(activity)
        assertEquals(R.id.myPlanFragment, nav.currentDestination!!.id)
        assertFalse(AppDriver.texts(activity).contains("Motivation"))
    }

    @Test
    fun accountQuestionWithNoPlanReadyOpensTheSignUpWithSkip() {
        newUser("AccountQuestion") // the guide resumes at its stored step
        val activity = controller.setup().get()
        AppDriver.idle(1000)
        val nav = navOf(activity)
        assertTrue(AppDriver.click(activity, activity.getString(R.string.continue_text)))
        AppDriver.idle(1000)
        assertEquals(R.id.guide_login, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("Skip", "guide"), listOf(args.getString("rightType"), args.getString("timing")))
        assertFalse(UserPrefs.isGuideFinish)
    }
}
