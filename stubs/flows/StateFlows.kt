// Library names: a read-only StateFlow (kotlinx.coroutines' ReadonlyStateFlow) as compiled code reads it:
// a the flow that it wraps (the same values: here the flow itself), getValue() its value
// (`import flows.a`, `import flows.getValue`).
package flows

import kotlinx.coroutines.flow.StateFlow

val <T> StateFlow<T>.a: StateFlow<T> get() = this

fun <T> StateFlow<T>.getValue(): T = value
