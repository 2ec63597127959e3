// Library member: a recompose scope's release (RecomposeScopeImpl.release, internal to the Compose runtime: reached by
// reflection) under the short name that app.compose.LambdaDispatcher kind 11 calls on the ScopeUpdateScope it finds in a
// removed slot: `import runtimescope.d` at the call site.
package runtimescope

import androidx.compose.runtime.ScopeUpdateScope

fun ScopeUpdateScope.d() {
    javaClass.methods.firstOrNull { it.name == "release" && it.parameterCount == 0 }?.invoke(this)
}
