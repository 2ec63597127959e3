package refresh

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The plan settings' duration choice's follow-up (account.login.ComposeLambda kind 14 launches it once the chosen
 * each-time type is in the view model): [state] is the page's open-panel state (MyPlanSettingFragment's openPanel,
 * which DurationPanelLambda hands kind 14), and the task closes the panel. No other state change of a
 * panel holder is told. [kind] 4 is that use.
 */
class RefreshTask(
    private val state: MutableState<Any?>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = null
    }
}
