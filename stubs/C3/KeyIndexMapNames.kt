// Stand-in for Compose foundation's internal NearestRangeKeyIndexMap as app.compose.LambdaDispatcher2 kind 26 builds it
// (range, content): the keys of the items in the range and their indices. Items the list DSL adds without a key are
// keyed by their index, so within the range an index is its own key.
package C3

import androidx.compose.foundation.lazy.LazyListScope

class q0_2(
    @JvmField val range: IntRange,
    @JvmField val content: LazyListScope,
) {
    fun getIndex(key: Any): Int = if (key is Int && key in range) key else -1

    fun getKey(index: Int): Any? = if (index in range) index else null
}
