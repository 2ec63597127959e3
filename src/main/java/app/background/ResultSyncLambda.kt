/*
 * A suspend function object that pushes onboarding values into OnboardingViewModel flows. Kind 0
 * reloads unit system, height, goal weight, main goal, gender, age and current weight from stored
 * preferences. Kinds 1, 2 and 3 emit the single value d into the height, goal-weight or
 * weight-value flow. The four-argument constructor ignores completion and only passes kind
 * through.
 */
package app.background

import app.achievement.WsUserInfoStore
import app.beatmap.CursorUtil
import app.helpers.AppUtils
import app.main.ui.PremiumState
import units.UnitSystem
import app.units.UnitValue
import app.user.UserPrefs
import kotlinx.coroutines.CoroutineScope

class ResultSyncLambda(
    private val kind: Int,
    private val c: OnboardingViewModel,
    private var d: UnitValue?
): suspend (CoroutineScope) -> Unit {
    /** The login sync (kind 0), as ChangeObserver starts it. */
    constructor(c: OnboardingViewModel, d: UnitValue?) : this(0, c, d)

    /** One answer (kinds 1 to 3), in the form that the answer handlers launch it. */
    constructor(c: OnboardingViewModel, d: UnitValue?, completion: Any?, kind: Int) : this(kind, c, d)

    override suspend fun invoke(coroutine: CoroutineScope) {
       when (kind) {
           0 -> {
               // VIP users take the unit system from WsUserInfoStore, and others take it from
               // UserPrefs. It is emitted first because the conversions below read it back through
               // currentWeightSource.value.
               c.currentWeightSource.emit(if (PremiumState.isVip()) WsUserInfoStore.getUnitSystem()
               else UserPrefs.getUnitSystem())
               // Stored floats are scaled by 10 and truncated into Metric integers, so 72.56
               // becomes 725.
               val weight = UnitValue(UnitSystem.Metric, (UserPrefs.getUserWeight() * 10).toInt())
               // Kind 0 overwrites d with the stored goal weight, so the constructor's d is not
               // used on this path.
               d = UnitValue(UnitSystem.Metric, (UserPrefs.getUserGoalWeight() * 10).toInt())
               c.currentHeightSource.value = UnitValue(c.currentWeightSource.value, AppUtils.heightValueIn(weight, c.currentWeightSource.value))
               c.goalWeightSource.value = UnitValue(c.currentWeightSource.value, AppUtils.heightValueIn(d!!, c.currentWeightSource.value))
               c.bodyWeightSource.emit(UserPrefs.getUserMainGoal())
               c.bodyFatSource.value = UserPrefs.getUserGender()
               c.activityLevelSource.value = UserPrefs.getAge()

               val height = UnitValue(
                   UnitSystem.Metric,
                   (UserPrefs.getUserHeight() * 10).toInt()
               )
               c.currentWeightValue.value = UnitValue(
                   c.currentWeightSource.value,
                   AppUtils.heightValueIn(height, c.currentWeightSource.value)
               )
           }
           // Kinds 1 to 3 require a non-null d; any kind other than 0, 1 or 2 takes the final
           // branch.
           1 -> {
               c.currentHeightSource.emit(d!!)
           }
           2 -> {
               c.goalWeightSource.emit(d!!)
           }
           else -> {
               c.currentWeightValue.emit(d!!)
           }
       }
    }

}
