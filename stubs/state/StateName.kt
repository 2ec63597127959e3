// Library name: state.State is Compose runtime's State (account's ComposeLambda kinds 7 and 19 read item and selection states).
package state

typealias State<T> = androidx.compose.runtime.State<T>
