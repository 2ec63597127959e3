package app.planflow

import androidx.compose.runtime.State


/** ComposeUtils.ScreenBody's next button (kind 4): goes on only once an answer is selected (the click is rebuilt with the selection state). */
class ContinueClick(
    @JvmField val onContinue: Function0<Unit>?,
    @JvmField val selectionState: State<Any?>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (selectionState.value != null) {
            onContinue?.invoke()
        }
    }
}
