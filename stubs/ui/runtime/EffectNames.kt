// Library names: Compose runtime's DisposableEffectScope (EffectScope), a snapshot state (StateHolder: the pressed
// interaction a clickable holds) and a state of a list (RuntimeHandle: NavHost's visible back-stack entries) under
// ui.runtime (ui.compose.DispatchingFunction1 kinds 2, 5 and 6).
package ui.runtime

typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>
typealias RuntimeHandle = androidx.compose.runtime.State<List<*>>
