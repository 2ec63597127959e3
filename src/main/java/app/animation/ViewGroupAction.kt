package app.animation

import android.view.View
import android.view.ViewGroup
import app.sequence.ScopeRunner

class ViewGroupAction(private val view: View) {
    // Emits the view itself, then everything produced for its children when it is a group.
    suspend fun run(scope: ScopeRunner) {
        val v = view
        // The view is yielded before anything from its children, so parents always come first.
        scope.yieldValue(v)
        if (v is ViewGroup) {
            scope.yieldAll(IndicatorAnimation(GroupWrapper(v)))
        }
    }
}
