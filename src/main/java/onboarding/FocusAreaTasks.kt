package onboarding

import app.background.OnboardingViewModel
import app.user.UserPrefs
import app.workout.BodyPart
import kotlinx.coroutines.CoroutineScope

/**
 * The guide's focus-area answer (OnboardingSelectionHandler modes 4 and 10): the body part is added
 * to the chosen focus areas, or taken out if it is in them, stored where OnboardingViewModel reads
 * them at start and emitted into its source (as UpdateSelectionTask kind 19 and plan's
 * PlanSuspendTask kind 19 do). [kind] only tells the two pages that ask apart.
 */
class UpdateBodyTypeTask(
    private val target: Any?,
    private val part: BodyPart,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toggleFocusArea(target as OnboardingViewModel, part)
    }
}

/** The same answer given by the body part's position in the list (OnboardingSelectionHandler mode 1). */
class UpdateIndexTask(
    private val target: Any?,
    private val index: Int,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toggleFocusArea(target as OnboardingViewModel, BodyPart.entries[index])
    }
}

suspend fun toggleFocusArea(vm: OnboardingViewModel, part: BodyPart) {
    val current = vm.bodyHeightSource.value
    val areas = if (part in current) current - part else current + part
    UserPrefs.setUserExerciseParts(areas)
    vm.bodyHeightSource.emit(areas)
}
