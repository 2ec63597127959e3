package life.enerjoy.justfit.guide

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
        fun text(id: Int) = activity.getString(id)
        val normal = text(2131951875) // the belly, hips and legs questions' common answer
        val level = text(R.string.guide_questionMarriage_Level) // a body type level's word, before its band
        // each page's route, then its taps: the answers chosen (by the texts the pages give them), then the tap that moves on
        val walk = listOf(
            "" to listOf(next), "AboutYouTransition" to listOf(next), "Gender" to listOf("Female", next),
            "Age" to listOf("+", next), "WeightEfficiency" to listOf(next),
            "WorkoutPlace" to listOf(text(2131952100), next), "WorkoutType" to listOf(text(R.string.choice_pref_no_jumping), next),
            "WorkoutLevel" to listOf(text(2131952087), next), "InjuredArea" to listOf("Knee", next), "GoalCurve2" to listOf(next),
            "BodyDataTransition" to listOf(next), "Height" to listOf(next), "Weight" to listOf(next),
            "GoalWeight" to listOf(next), "PraiseFireworks" to listOf(next), "BodyType" to listOf("$level 26-30", next),
            "GoalBodyType" to listOf("$level 16-20", next), "GoalCurve1" to listOf(next), "FitnessAnalysisTransition" to listOf(next),
            "DayLike" to listOf(text(2131951986), next), "ActiveLevel" to listOf(text(2131951993), next),
            "FitnessLevel" to listOf("Intermediate", next), "BellyType" to listOf(normal, next), "HipsType" to listOf(normal, next),
            "LegType" to listOf(normal, next), "Comment" to listOf(next), "BendType" to listOf(text(2131951920), next),
            "ClimbType" to listOf(text(R.string.choice_climb_somewhat_tired), next), "StatementPictureFirst" to listOf(next),
            "StatementPictureSecond" to listOf(next), "StatementPictureThird" to listOf(next), "JustfitUsers" to listOf(next),
            "SeeYourself" to listOf("Traveling", next), "Rewards" to listOf("Taking more photos", next), "AbdominalChanges" to listOf(next),
            // the triple questions' pages move on by a tap on their answer row
            "TripleWeight" to listOf("I want to lose weight"), "TripleAttractive" to listOf("I want to look more attractive"),
            "TripleHealth" to listOf("I want to be healthier"), "CreatingPlanV2" to listOf(next), "GoalTransition" to listOf(next),
            "FocusArea" to listOf(text(2131952157), next),
        )
        // the questions' titles that the code gives them (not their route keys)
        val titles = mapOf(
            "Gender" to R.string.choose_gender_title, "BodyType" to R.string.guide_questions_bodyType,
            "WorkoutPlace" to R.string.box_content_builder_title, "InjuredArea" to R.string.mdt_sign_out_title,
            "WorkoutType" to R.string.box_content_builder_title_5, "WorkoutLevel" to R.string.box_content_builder_title_3,
            "DayLike" to R.string.box_content_builder_title_2, "BendType" to R.string.box_content_builder_title_4,
            "ActiveLevel" to 2131951998, "FitnessLevel" to R.string.guide_question_title_1,
            "BellyType" to 2131951876, "HipsType" to 2131951877, "ClimbType" to R.string.box_content_builder_title_6,
            "JustfitUsers" to R.string.guide_justfit_user_text, "FocusArea" to R.string.guide_question_title_2,
            "WeightEfficiency" to R.string.about_your_name_title, "GoalCurve1" to 2131951928, "GoalCurve2" to 2131951929,
            "SeeYourself" to R.string.guide_see_yourself_title, "Rewards" to R.string.guide_rewards_title,
            "GoalBodyType" to R.string.guide_goal_body_type_title,
        )
        // the words of the parts' transitions (the part as heading over the parts' list), the praise and the belly pages
        val parts = listOf("1. Goal", "2. Body data", "3. About you", "4. Fitness analysis")
        val words = mapOf(
            "AboutYouTransition" to "About you", "BodyDataTransition" to "Body data", "FitnessAnalysisTransition" to "Fitness analysis",
            "GoalTransition" to "Goal", "PraiseFireworks" to "Great! Your goal is within reach", "AbdominalChanges" to "See how your belly changes week by week",
        )
        for ((route, taps) in walk) {
            assertEquals(route, UserPrefs.currentRoute)
            titles[route]?.let { assertTrue(route, text(it) in AppDriver.texts(activity)) }
            words[route]?.let { assertTrue("$route: ${AppDriver.texts(activity)}", AppDriver.texts(activity).containsAll(if ("Transition" in route) parts + it else listOf(it))) }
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
        assertEquals("Normal", UserPrefs.getPrefs().getString("key_LegType", null))

        // GetPlan's button ends the guide: billing answers unpaid, so the guide's paywall opens
        assertTrue(AppDriver.click(activity, text(R.string.start_your_plan)))
        AppDriver.idle(1500)
        assertTrue(UserPrefs.isGuideFinish)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        assertEquals(R.id.guide_subscribe, nav.currentDestination!!.id)
        controller.pause().stop().destroy()
    }
}
