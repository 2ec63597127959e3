package app.coroutine4

import androidx.navigation.fragment.findNavController
import app.lambdas2.MyPlanSettingViewModel
import app.lambdas2.PlanViewModel
import app.media.PlayerController
import app.model.PathInfoData
import app.profile.InjuredArea
import app.user.UserPrefs
import app.workout.BodyPart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import life.enerjoy.justfit.lanvafen.plan.detail.WSPlanDetailFragment
import kotlin.coroutines.Continuation

/**
 * One merged suspend block of the scope, chosen by kind (each as its callers use it):
 * - 16: the plan view model's background load (TextActionCoroutine kind 3 launches it in viewModelScope): the plan list.
 * - 18 / 19: the plan settings page picks a focus body part / a physical limitation (PlanSettingLambda): the pick is added
 *   to the user's stored ones, or taken out when it is there, as the injury page's toggle does.
 * - 20: the plan detail page's path was chosen (ActionDispatcher kind 22): the page closes back to the plan.
 * - 22: the player controller's position flow (started when playback starts): the position is published while it runs.
 */
class SuspendTaskLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(first, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> (first as PlanViewModel).loadPlanList()
            18 -> {
                first as MyPlanSettingViewModel
                val part = second as BodyPart
                val parts = UserPrefs.getUserExerciseParts()
                if (!parts.remove(part)) parts.add(part)
                UserPrefs.setUserExerciseParts(parts)
            }
            19 -> {
                first as MyPlanSettingViewModel
                val area = second as InjuredArea
                val areas = UserPrefs.getUserInjuriesAreas()
                if (!areas.remove(area)) areas.add(area)
                UserPrefs.setUserInjuriesAreas(areas)
            }
            20 -> {
                first as PathInfoData
                (second as WSPlanDetailFragment).findNavController().popBackStack()
            }
            else -> {
                val controller = first as PlayerController
                // Every 100 ms while the scope lives: the readers see the position within a tenth of a second.
                while (scope.isActive) {
                    controller.state.value = controller.player.currentPosition
                    delay(100L)
                }
            }
        }
    }
}
