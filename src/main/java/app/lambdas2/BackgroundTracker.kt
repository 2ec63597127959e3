package app.lambdas2

import kotlin.coroutines.Continuation

/**
 * The plan settings' reset flag (MyPlanSettingViewModel.resetViewState: CombinedFlow's transform of the finished, current
 * and picked stages, kind 4): the reset shows once a stage was finished or the picked stages differ from the current ones
 * (nothing in the code reads the flag yet).
 */
class BackgroundTracker(@JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function4<Any?, Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(finished: Any?, current: Any?, selected: Any?, completion: Continuation<Any?>): Any? {
        val finishedStages = finished as? Collection<*> ?: emptyList<Any?>()
        val currentStages = (current as? Collection<*>)?.toSet() ?: emptySet<Any?>()
        val selectedStages = (selected as? Collection<*>)?.toSet() ?: emptySet<Any?>()
        return finishedStages.isNotEmpty() || selectedStages != currentStages
    }
}
