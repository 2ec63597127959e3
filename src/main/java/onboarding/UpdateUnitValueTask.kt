package onboarding

import app.background.OnboardingViewModel
import app.background.ResultSyncLambda
import app.helpers.AppUtils
import app.units.UnitValue
import app.user.UserPrefs
import kotlinx.coroutines.CoroutineScope

/**
 * The guide's measured answers (app.guide3.OnboardingSelectionHandler modes 5, 11 and 13, in tenths of their unit):
 * kind 1 the weight, 2 the goal weight, 3 the height. Each is stored in metric where OnboardingViewModel reads it at
 * start and the guide's paywall reads the BMI (UserPrefs; OnboardingNavAction clears it there on the way back), then
 * handed to the view model's source (ResultSyncLambda of the same kind).
 */
class UpdateUnitValueTask(
    private val viewModel: OnboardingViewModel,
    private val value: UnitValue,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val metric = AppUtils.toCentimeters(value)
        when (kind) {
            1 -> UserPrefs.setUserWeight(metric)
            2 -> UserPrefs.setUserGoalWeight(metric)
            else -> UserPrefs.setUserHeight(metric)
        }
        ResultSyncLambda(viewModel, value, completion, kind).invoke(scope)
    }
}
