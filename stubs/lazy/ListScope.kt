// Stand-in for LazyListScope as app.compose.SwitchLambda kind 13 (a merged lazy-list content lambda, no app caller) names it:
// both the scope's type and its item(key) { content } in compiled form (item$default); the real scope is LazyListScope.
package lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

interface ListScope : LazyListScope {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun item(scope: LazyListScope, key: Any?, content: Any, mask: Int) {
            scope.item(key) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        }
    }
}
