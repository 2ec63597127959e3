/*
 * An adapter that keeps its context and an insertion-ordered cache map.
 */
package app.animation4

import android.content.Context
import app.common.BaseAdapter

class ContextCache(val context: Context) : BaseAdapter() {
    val cache = LinkedHashMap<Any, Any>()
}
