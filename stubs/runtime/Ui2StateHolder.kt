// Library name: a remembered MutableState<Any?> as runtime.StateHolder.
package runtime

typealias StateHolder = androidx.compose.runtime.MutableState<Any?>
