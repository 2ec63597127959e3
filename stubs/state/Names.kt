// Library names: Compose runtime state types under the names that state's importers use:
// MutableValue<T> = MutableState<T>, ReaderPage = MutableFloatState (floatValue).
package state

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
typealias ReaderPage = androidx.compose.runtime.MutableFloatState
