// Library name: a lazy list's item content in compiled form (LazyListScope.items' itemContent: scope, index, composer,
// changed) under functions.ItemContent: Kotlin's Function4.
package functions

typealias ItemContent = Function4<Any?, Any?, Any?, Any?, Any?>
