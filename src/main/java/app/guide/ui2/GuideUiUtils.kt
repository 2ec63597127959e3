package app.guide.ui2

import androidx.navigation.NavController
import app.background.OnboardingViewModel
import app.compose2.Question2
import app.util11.SharedUtils
import app.workout.BodyPart

/** The guide's screen helpers. */
object GuideUiUtils {
    /**
     * The questionnaire's forward step (OnboardingNavAction steps 0-15): [question] becomes the
     * current step (UserPrefs.currentRoute, as the back step's setCurrentMode records it) and its
     * route, registered under its label by OnboardingNavActions, is opened on top of the back stack.
     */
    /** A focus area's title for the guide's body-part selector (BodyPartSelector), as the plan rows title it: SharedUtils.getExercisePartTitle. */
    @JvmStatic
    fun getFocusAreaTitle(part: BodyPart): String = SharedUtils.getExercisePartTitle(part, true)

    @JvmStatic
    fun handleGuideNavigation(viewModel: OnboardingViewModel, navController: NavController, question: Question2) {
        OnboardingViewModel.setQuestionSet(question)
        navController.navigate(question.label)
    }
}
