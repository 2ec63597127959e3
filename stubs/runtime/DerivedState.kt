// Library name: the State that the Compose runtime's derivedStateOf gives, under runtime.DerivedState.
package runtime

typealias DerivedState = androidx.compose.runtime.State<Any?>
