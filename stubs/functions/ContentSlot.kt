// Library name: a compiled composable lambda with one parameter (receiver or item, composer, changed),
// that is Kotlin's Function3 as the Compose compiler writes it.
package functions

typealias ContentSlot = (Any?, Any?, Any?) -> Any?
