package app.compose.lambda

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState

/**
 * The workout-type list of the plan settings (app.exercise.BoxWithConstraintsContent kind 1): WorkoutBoxLayout over the
 * same density, expanded state, bottom padding, types and the two callbacks, drawn in the caller's BoxWithConstraints.
 */
@Suppress("UNCHECKED_CAST")
class TrainingTypeList(
    private val density: Any?,
    private val expandedState: Any?,
    private val bottomPadding: Float,
    private val types: Set<*>,
    private val onRollbackClick: Function1<*, *>,
    private val onSelect: Function1<*, *>
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        WorkoutBoxLayout(
            density as Density,
            expandedState as MutableState<Any?>,
            bottomPadding,
            types,
            onRollbackClick as (Any?) -> Unit,
            onSelect as (Any?) -> Unit
        ).a(scope, currentComposer, 0)
    }
}
