package app.planflow

import app.runtime.ValueState

/** ComposeUtils.ScreenBody's next button (kind 4): goes on only once an answer is selected (the click is rebuilt with the selection state). */
class ContinueClick(
    @JvmField val onContinue: Function0<Unit>?,
    @JvmField val selectionState: ValueState,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (selectionState.value != null) {
            onContinue?.invoke()
        }
    }
}
