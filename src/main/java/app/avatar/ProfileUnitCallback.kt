/*
 * Applies values picked on the profile attribute screen to the attribute view model. Kinds 1, 3
 * and the default set the unit system at once. Kinds 0, 2 and 5 launch a ResultSyncLambda in the
 * view model's scope with codes 2, 3 and 1, and kind 4 launches a BackgroundTask with an Int.
 */
package app.avatar

import androidx.lifecycle.viewModelScope
import app.background.BackgroundTask
import app.background.ResultSyncLambda
import app.coroutine.context.DelayUtils
import app.units.UnitValue
import units.UnitSystem
import life.enerjoy.justfit.module.profile.ProfileAttributeFragment

/**
 * obj must be a UnitValue for kinds 0, 2 and 5, an Int for 4 and a UnitSystem otherwise; a
 * mismatch throws ClassCastException.
 */
internal class ProfileUnitCallback(
    private val fragment: ProfileAttributeFragment,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (kind) {
            0 -> {
                val unitValue = obj as UnitValue
                var viewModel = fragment.getAttributeViewModel()
                DelayUtils.launch(
                    viewModel.viewModelScope, null,
                    null, ResultSyncLambda(viewModel, unitValue, null, 2), 3
                )
            }
            1 -> {
                var unitSystem = obj as UnitSystem
                // Setting the unit system is synchronous, unlike the value kinds, which only
                // launch work.
                fragment.getAttributeViewModel().setUnitSystem(unitSystem)
            }
            2 -> {
                val unitValue = obj as UnitValue
                var viewModel = fragment.getAttributeViewModel()
                DelayUtils.launch(
                    viewModel.viewModelScope, null,
                    null, ResultSyncLambda(viewModel, unitValue, null, 3), 3
                )
            }
            3 -> {
                var unitSystem = obj as UnitSystem
                fragment.getAttributeViewModel().setUnitSystem(unitSystem)
            }
            4 -> {
                // A boxed Integer is required here; another Number such as a Long fails the cast.
                val n = obj as Int
                var viewModel = fragment.getAttributeViewModel()
                DelayUtils.launch(
                    viewModel.viewModelScope, null,
                    // The compiled call passed a null completion (viewModel, n, null, 0); BackgroundTask's
                    // constructors take (target, value, kind) for this, so the null is dropped.
                    null, BackgroundTask(viewModel, n, 0), 3
                )
            }
            5 -> {
                val unitValue = obj as UnitValue
                var viewModel = fragment.getAttributeViewModel()
                DelayUtils.launch(
                    viewModel.viewModelScope, null,
                    null, ResultSyncLambda(viewModel, unitValue, null, 1), 3
                )
            }
            else -> {
                var unitSystem = obj as UnitSystem
                fragment.getAttributeViewModel().setUnitSystem(unitSystem)
            }
        }
    }
}
