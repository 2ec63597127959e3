/*
 * Handles three callbacks from MyPlanSettingFragment, chosen by id. Kind 0 reacts to a Boolean,
 * guarded by caller.shouldAnimate, and adjusts the limitations and duration panels. Kind 1 and any
 * other kind hand a tapped InjuredArea or BodyPart to a SuspendTaskLambda launched on the view
 * model's viewModelScope. Every call returns Unit.
 */
package app.lambdas2

import androidx.lifecycle.k
import androidx.lifecycle.viewModelScope
import app.coroutine.context.DelayUtils as Builders
import app.profile.InjuredArea
import app.coroutine4.SuspendTaskLambda
import app.window.WindowController
import app.workout.BodyPart
import kotlin.jvm.functions.Function1
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment

class PlanSettingLambda(
    @JvmField val caller: MyPlanSettingFragment,
    @JvmField val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(id){
            0-> {
                val booleanValue = p1 as Boolean
                val first = caller.shouldAnimate
                val limitationsVisibility = caller.showLimitationsPanel
                // Only the first call is handled.
                if (!first){
                    // The flag is set before the branch, so even the early return for a missing
                    // activity uses up the single call.
                    caller.shouldAnimate=true
                    // true passes false to the limitations panel and true to the duration panel;
                    // false first applies a WindowController to the activity's window.
                    if (booleanValue){
                        limitationsVisibility.k(false)
                        caller.showDurationPanel.k(true)
                    }else{
                        val context = caller.activity ?: return Unit
                        WindowController.applyTo(WindowController(context, 0), context.window)
                        limitationsVisibility.k(false)
                    }
                }
            }
            1-> {
                val injuredArea = p1 as InjuredArea
                val viewModel = caller.viewModel
                Builders.launch(viewModel.viewModelScope, null, null, SuspendTaskLambda(viewModel, injuredArea, null, 19), 3)
            }
            else -> {
                // Any id other than 0 or 1 lands here, so p1 must be a BodyPart.
                val focusArea = p1 as BodyPart
                val viewModel = caller.viewModel
                Builders.launch(viewModel.viewModelScope, null, null, SuspendTaskLambda(viewModel, focusArea, null, 18), 3)
            }
        }
        return Unit
    }
}
