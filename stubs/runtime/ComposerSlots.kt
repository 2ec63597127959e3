// Library names: Composer.Empty and State (androidx.compose.runtime) under the names that runtime's importers use.
package runtime

import androidx.compose.runtime.State

object ComposerSlots {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** State.value under its Java getter name. */
fun State<*>.getValue(): Any? = value

/** ScopeUpdateScope.updateScope, set as a property: the block that recomposes the scope. */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.updateScope: Function2<*, *, *>?
    get() = null
    set(block) {
        if (block != null) updateScope(block as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
