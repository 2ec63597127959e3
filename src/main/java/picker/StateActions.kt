package picker

import androidx.compose.runtime.MutableState

/**
 * The back action of app.guide.ui.GuideScreenLambda's sheet page (StateActions(sheetVisible, 4)): the sheet's visibility
 * turns false (as the plan tab's PlanStateActions closes its dialog).
 */
class StateActions(private val visible: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
