// Library names: androidx.collection's SimpleArrayMap and LruCache under the names app.compose.SwitchLambda casts to.
package collection

typealias SimpleMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
typealias SimpleCache<K, V> = androidx.collection.LruCache<K, V>

/** The set of values a snapshot read observer collects. */
class ValueSet : HashSet<Any?>()
