package tasks

import app.background.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import units.UnitSystem

/**
 * A merged coroutine block, the job chosen by [kind]; 17: the questionnaire's unit system becomes
 * [value] (the weight and height flows convert to it).
 */
class ContinuationForPostRaw(
    private val target: Any?,
    private val value: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            17 -> (target as OnboardingViewModel).currentWeightSource.emit(value as UnitSystem)
        }
    }
}
