package stubs

import app.feature.workout.WorkoutSettingsViewModel
import focus.FocusAreaType

/**
 * The focus-part page's toggle (PlanComponentsKt.TagsSection builds LambdaStub(viewModel, 11) as TagSelector's
 * onTagToggle): a tapped part is added to the view model's selected focus parts, or taken out when it was in.
 */
class LambdaStub(
    @JvmField val viewModel: WorkoutSettingsViewModel,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val part = p1 as FocusAreaType
        val selected = viewModel.selectedFocusAreas
        selected.value = if (part in selected.value) selected.value - part else selected.value + part
    }
}
