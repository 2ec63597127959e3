// Stand-in for Compose's LazyListScope as MainLambda kinds 1-3 (merged lazy-list content lambdas, no app caller) name it:
// the scope's type, its compiled item$default / items$default statics and items(count, key, contentType, content) with a
// compiled content lambda; the real scope is androidx's LazyListScope, which each call hands on to.
package app.main.actions

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

interface LazyListScope : androidx.compose.foundation.lazy.LazyListScope {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun item(scope: androidx.compose.foundation.lazy.LazyListScope, key: Any?, content: Any, mask: Int) {
            scope.item(key) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun itemsDefault(scope: androidx.compose.foundation.lazy.LazyListScope, count: Int, key: Any?, content: Any, mask: Int) {
            scope.items(count, key, null, content)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.LazyListScope.items(count: Int, key: Any?, contentType: Any?, content: Any) {
    items(count, key as ((Int) -> Any)?, (contentType as ((Int) -> Any?)?) ?: { null }) { index ->
        (content as ComposableLambda).invoke(this, index, currentComposer, 0)
    }
}
