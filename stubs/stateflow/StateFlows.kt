// Library names: kotlinx.coroutines' StateFlow as compiled code builds and updates it: StateFlows.create =
// MutableStateFlow(value); ReadonlyValueFlow(flow) = asStateFlow() (its state: the flow read); updateState(expected,
// new) = the flow's own update (expected null: set unconditionally, as value's setter does; else compareAndSet).
// `import stateflow.state/updateState`.
package stateflow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object StateFlows {
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

fun <T> ReadonlyValueFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

val <T> StateFlow<T>.state: StateFlow<T> get() = this

@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected as T, value)
    }

/** updateState under the short name that compiled code calls (`import stateflow.j`). */
fun <T> MutableStateFlow<T>.j(expected: Any?, value: T): Boolean = updateState(expected, value)
