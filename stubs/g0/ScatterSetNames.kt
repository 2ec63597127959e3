@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Library names: androidx.collection's ScatterSet, with its published-API fields as R8 named them
// (a = metadata, b = elements), as the Recomposer's modified-values pass (app.actions.ActionDispatcher kind 8) scans it.
package g0

val androidx.collection.ScatterSet<*>.a: LongArray get() = metadata
val androidx.collection.ScatterSet<*>.b: Array<Any?> get() = elements
