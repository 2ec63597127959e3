// Library names: the Compose runtime's ControlledComposition under M0's short name x_2, and A = recordWriteOf, as the
// Recomposer's prepareCompose block (app.actions.ActionDispatcher kind 8: each modified value is recorded as written) calls it.
package M0

typealias x_2 = androidx.compose.runtime.ControlledComposition

fun androidx.compose.runtime.ControlledComposition.A(value: Any?) = recordWriteOf(value!!)
