package workoutdetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * The workout detail's inset effect (LaunchedEffect keyed on the navigation bar's bottom inset): copies the inset, in dp,
 * into [state] for the list's bottom padding. [completion] is the compiled lambda's continuation slot.
 */
class InsetsLambda(
    private val bottomInsetDp: Float,
    private val state: MutableState<Any?>,
    private val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        state.value = Dp(bottomInsetDp)
        return Unit
    }
}
