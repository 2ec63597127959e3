// Library names: androidx.collection's SimpleArrayMap and LruCache under the names app.compose.SwitchLambda casts to.
package collection

/** The set of values a snapshot read observer collects. */
class ValueSet : HashSet<Any?>()
