package life.enerjoy.justfit.guide

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.activities3.WindowDriver
import app.background.OnboardingViewModel
import app.compose2.userBendType
import app.compose2.userClimbType
import app.compose2.userWorkoutPlace
import app.user.UserPrefs
import app.workout.BodyPart
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import profile.ActivityChoice
import profile.ActivityPreference
import profile.BendLevel
import profile.BodyType
import profile.DayType
import profile.Gender
import profile.InjuredAreaSet
import profile.Intensity
import profile.TrainingLevel

/**
 * A new user walks the whole guide from the start by taps: each page in the order that the guide's question sets give,
 * the chosen answers stored where the guide's answer handler stores them, and the last page's button ends at the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideWalkJobTest {
    @Test
    fun newUserWalksTheGuideToThePaywall() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))
        UserPrefs.currentRoute = "" // a new user
        UserPrefs.isGuideFinish = false
        val activity = controller.setup().get()
        AppDriver.idle(1000)
        val next = "Continue"
        // each page's route, then its taps: the answers chosen, then the tap that moves on
        val walk = listOf(
            "" to listOf(next), "AboutYouTransition" to listOf(next), "Gender" to listOf("Female", next),
            "Age" to listOf("+", next), "WeightEfficiency" to listOf(activity.getString(R.string.continue_text)),
            "WorkoutPlace" to listOf("YogaMat", next), "WorkoutType" to listOf("NoJumping", next),
            "WorkoutLevel" to listOf("Simple", next), "InjuredArea" to listOf("Knee", next), "GoalCurve2" to listOf(next),
            "BodyDataTransition" to listOf(next), "Height" to listOf(next), "Weight" to listOf(next),
            "GoalWeight" to listOf(next), "PraiseFireworks" to listOf(next), "BodyType" to listOf("Level3", next),
            "GoalBodyType" to listOf("Level1", next), "GoalCurve1" to listOf(next), "FitnessAnalysisTransition" to listOf(next),
            "DayLike" to listOf("WorkSeated", next), "ActiveLevel" to listOf("LightlyActive", next),
            "FitnessLevel" to listOf("Intermediate", next), "BellyType" to listOf(next), "HipsType" to listOf(next),
            "LegType" to listOf(next), "Comment" to listOf(next), "BendType" to listOf("CloseToFeet", next),
            "ClimbType" to listOf("SomeWhatTired", next), "StatementPictureFirst" to listOf(next),
            "StatementPictureSecond" to listOf(next), "StatementPictureThird" to listOf(next), "JustfitUsers" to listOf(next),
            "SeeYourself" to listOf("Option2", next), "Rewards" to listOf("Option5", next), "AbdominalChanges" to listOf(next),
            // the triple questions' pages move on by a tap on their answer row
            "TripleWeight" to listOf("TripleWeight"), "TripleAttractive" to listOf("TripleAttractive"),
            "TripleHealth" to listOf("TripleHealth"), "CreatingPlanV2" to listOf(next), "GoalTransition" to listOf(next),
            "FocusArea" to listOf("Abs", next),
        )
        for ((route, taps) in walk) {
            assertEquals(route, UserPrefs.currentRoute)
            for (tap in taps) assertTrue("$tap on $route: ${AppDriver.texts(activity)}", AppDriver.click(activity, tap))
            AppDriver.idle(1500)
            // a page drawn in BoxWithConstraints composes its content while measured, in the view's next frame
            WindowDriver.frame()
        }
        assertEquals("GetPlan", UserPrefs.currentRoute)
        // the answers, stored by the guide's answer handler
        assertEquals(Gender.Female, UserPrefs.getUserGender())
        assertEquals(Intensity.YogaMat, UserPrefs.userWorkoutPlace)
        assertEquals(ActivityPreference.NoJumping, UserPrefs.getUserAboutWorkoutType())
        assertEquals(listOf(InjuredAreaSet.Knee), UserPrefs.getUserInjuriesAreas())
        assertEquals(TrainingLevel.Intermediate, UserPrefs.getUserFitnessLevel())
        assertEquals(BendLevel.CloseToFeet, UserPrefs.userBendType)
        assertEquals(listOf(BodyPart.Abs), UserPrefs.getUserExerciseParts())
        // and those the guide's view model reads at its start: age (25, one up), body types, stair climbing, see yourself, rewards
        assertEquals(26, UserPrefs.getAge())
        val vm = OnboardingViewModel()
        assertEquals(listOf(BodyType.Level3, BodyType.Level1), listOf(vm.bodyTypeSource.value, vm.desiredBodyTypeSource.value))
        assertEquals(listOf(DayType.Option2, DayType.Option5), listOf(vm.guideStepSource.value, vm.rewardStepSource.value))
        assertEquals(ActivityChoice.SomeWhatTired, UserPrefs.userClimbType)

        // GetPlan's button (no word on it) ends the guide: billing answers unpaid, so the guide's paywall opens
        val button = WindowDriver.nodes(activity.window.decorView).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.idle(1500)
        assertTrue(UserPrefs.isGuideFinish)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        assertEquals(R.id.guide_subscribe, nav.currentDestination!!.id)
        controller.pause().stop().destroy()
    }
}
