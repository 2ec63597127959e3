package app.guide.ui2

import androidx.navigation.NavController
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.background.OnboardingViewModel
import app.compose2.Question2
import app.compose2.QuestionSets
import app.util11.SharedUtils
import app.workout.BodyPart
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.guide3.UnitValuePicker
import app.units.UnitValue
import M0.callComposable
import units.UnitSystem

/** The guide's screen helpers. */
object GuideUiUtils {
    /**
     * Room's blocking database call merged in here under this name (analytics.StartupCoroutine's DAO reads and saves):
     * runs [block] on a connection of [db], read-only or writing, in a transaction when asked (androidx.room.util
     * .performBlocking, as the generated DAOs call it).
     */
    @JvmStatic
    fun collectRemoteConfigLambda(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        performBlocking(db, isReadOnly, inTransaction, block)

    /**
     * The questionnaire's forward step (OnboardingNavAction steps 0-15): [question] becomes the
     * current step (UserPrefs.currentRoute, as the back step's setCurrentMode records it) and its
     * route, registered under its label by OnboardingNavActions, is opened on top of the back stack.
     */
    /** A focus area's title for the guide's body-part selector (BodyPartSelector), as the plan rows title it: SharedUtils.getExercisePartTitle. */
    @JvmStatic
    fun getFocusAreaTitle(part: BodyPart): String = SharedUtils.getExercisePartTitle(part, true)

    /** What a FullBody choice stands for in the plan settings' focus-area row (PlanSettingsCoroutine body 2): every part but FullBody. */
    @JvmStatic
    fun getDefaultFocusAreas(): List<BodyPart> = BodyPart.entries.filter { it != BodyPart.FullBody }

    /**
     * The guide's move on from a page, which hands on its own question: to the step after it in the guide's flow
     * (QuestionSets.cache: the account step of its variant, each part's transition and questions, the plan last) that the
     * guide's graph has; a question outside the flow (the home and welcome pages) starts it.
     */
    @JvmStatic
    fun handleGuideNavigation(viewModel: OnboardingViewModel, navController: NavController, question: Question2) {
        @Suppress("UNCHECKED_CAST")
        val flow = QuestionSets.cache.value as List<Question2>
        val from = flow.indexOfFirst { it.label == question.label }
        val next = flow.drop(from + 1).firstOrNull { navController.graph.findNode(it.label) != null } ?: return
        OnboardingViewModel.setQuestionSet(next)
        navController.navigate(next.label)
    }

    /**
     * The unit value page's number picker row in compiled form (app.guide3.WorkoutCardContent, its restart
     * app.guide3.IntRenderLambda): UnitValuePicker over [minValue]..[maxValue] starting at [value], [onValueChange]
     * getting the picked UnitValue (as SliderItemContent's sliderRow, the same page). [defaultValue] (the value the
     * page prints beside it), [step] and [precision] are not drawn.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ValuePickerRow(
        modifier: Modifier, enabled: Boolean, value: Int, defaultValue: Int, unitSystem: UnitSystem,
        onValueChange: Function1<*, *>, minValue: Int, maxValue: Int, step: Int, precision: Int, composer: Composer, changed: Int,
    ) {
        composer.callComposable {
            UnitValuePicker(modifier, enabled, value, unitSystem, onValueChange as (UnitValue) -> Unit, minValue, maxValue)
        }
    }
}
