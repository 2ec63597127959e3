package life.enerjoy.justfit.guide

import androidx.navigation.fragment.NavHostFragment
import app.compose2.OnboardingCallback
import app.guide3.OnboardingSelectionHandler
import app.units.UnitValue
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
import profile.GoalType
import units.UnitSystem

/**
 * A new user's guide from the app's start: its first page, the answers the pages hand to the guide's answer handler,
 * and the end, which sends a user who has not paid to the guide's paywall.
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

    @Test
    fun newUserAnswersTheGuideAndEndsAtThePaywall() {
        newUser("") // no stored step: the guide's first page
        val activity = controller.setup().get()
        AppDriver.idle(1000)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        // The guide graph starts at GuideFragment (no code of the start routes a new user there yet).
        nav.setGraph(R.navigation.guide_nav)
        AppDriver.idle(1000)
        val texts = AppDriver.texts(activity)
        assertTrue(texts.containsAll(listOf("Motivation", "Continue")))
        // Continue moves on to the guide's flow (QuestionSets): its first part's transition
        assertTrue(AppDriver.click(activity, "Continue"))
        AppDriver.idle(2500)
        assertEquals("AboutYouTransition", UserPrefs.currentRoute)

        // The answers as the guide's answer pages hand them on (OnboardingSelectionHandler's modes): main goal, height,
        // weight and goal weight, in tenths.
        val guide = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as GuideFragment
        val vm = guide.paymentViewModel
        OnboardingSelectionHandler(vm, 16).invoke(GoalType.LoseWeight)
        OnboardingSelectionHandler(vm, 13).invoke(UnitValue(UnitSystem.Metric, 1720))
        OnboardingSelectionHandler(vm, 5).invoke(UnitValue(UnitSystem.Metric, 800))
        OnboardingSelectionHandler(vm, 11).invoke(UnitValue(UnitSystem.Metric, 700))
        AppDriver.idle(500)
        assertEquals(GoalType.LoseWeight, UserPrefs.getUserMainGoal())
        assertEquals(listOf(172f, 80f, 70f), listOf(UserPrefs.getUserHeight(), UserPrefs.getUserWeight(), UserPrefs.getUserGoalWeight()))
        assertEquals(1720, vm.currentWeightValue.value.value)

        // The last page's button (GetPlan) ends the guide; billing answers unpaid, so the guide's paywall opens.
        OnboardingCallback(vm, 1).invoke()
        AppDriver.idle(1000)
        assertTrue(UserPrefs.isGuideFinish)
        assertEquals(R.id.guide_subscribe, nav.currentDestination!!.id)
        // The paywall sums the answers up: 80 kg at 172 cm
        assertTrue(AppDriver.texts(activity).any { "BMI 27.0" in it })
    }

    @Test
    fun accountQuestionWithNoPlanReadyOpensTheSignUpWithSkip() {
        newUser("AccountQuestion") // the guide resumes at its stored step
        val activity = controller.setup().get()
        AppDriver.idle(1000)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        nav.setGraph(R.navigation.guide_nav)
        AppDriver.idle(1000)
        assertTrue(AppDriver.click(activity, activity.getString(R.string.continue_text)))
        AppDriver.idle(1000)
        assertEquals(R.id.guide_login, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("Skip", "guide"), listOf(args.getString("rightType"), args.getString("timing")))
        assertFalse(UserPrefs.isGuideFinish)
    }
}
