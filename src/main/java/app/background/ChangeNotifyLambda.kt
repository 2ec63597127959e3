/*
 * A suspend function object that emits one DayType into a view-model flow: kind 0 uses the reward
 * step source, and any other kind uses the guide step source.
 */
package app.background

import profile.DayType
import kotlinx.coroutines.CoroutineScope

class ChangeNotifyLambda(
    private val kind: Int,
    private val c: OnboardingViewModel,
    private val d: DayType
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        when (kind) {
            0 -> {
                c.rewardStepSource.emit(d)
            }
            else -> {
                c.guideStepSource.emit(d)
            }
        }
    }

}
