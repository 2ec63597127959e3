package app.workout.review

import android.view.View

/** RestFragment's add-time (kind 0) and skip (kind 1) actions, for its buttons and its countdown overlay. */
class RestOverlayAction(val field: RestFragment, val kind: Int) : () -> Unit, View.OnClickListener {
    override fun invoke() {
        when (kind) {
            0 -> field.addRestTime()
            else -> field.finishRest()
        }
    }

    override fun onClick(view: View?) = invoke()
}
