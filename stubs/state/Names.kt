// Library names: Compose runtime state types under the names that state's importers use:
// MutableValue<T> = MutableState<T>, ValueState<T> = State<T>, ReaderPage = MutableFloatState (floatValue).
package state

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
typealias ValueState<T> = androidx.compose.runtime.State<T>
typealias ReaderPage = androidx.compose.runtime.MutableFloatState

/** State<T> under the name ValueSource (NavHost's visible entries in MultiActionFunction). */
typealias ValueSource<T> = androidx.compose.runtime.State<T>

/** DisposableEffectScope and MutableFloatState under the names MultiActionFunction's kinds 3 and 5 use. */
typealias DisposableScope = androidx.compose.runtime.DisposableEffectScope
typealias MutableFloatValue = androidx.compose.runtime.MutableFloatState

/** MutableState<T> under the name ValueHolder (ValueUpdateLambda kind 2's pending press). */
typealias ValueHolder<T> = androidx.compose.runtime.MutableState<T>

/** MutableState<Any?> under the name MutableValueState (subscribe's app.billing3.ActivityAction: the debug page's style indices). */
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
