// Library name: ScopeUpdateScope.updateScope set as a property under the name updateBlock (see runtime.updateScope).
package runtime

var androidx.compose.runtime.ScopeUpdateScope.updateBlock: Function2<*, *, *>?
    get() = null
    set(block) { updateScope = block }
