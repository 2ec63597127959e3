// Library names: androidx.arch.core's SafeIterableMap (f_2) and its linked entry (c_2, package
// private in the library) as compiled code reaches them: a first, b last, d size, b(key) the
// entry of a key; an entry's a key, b value, c next, d previous.
package y

class c_2<K, V>(@JvmField val a: K, @JvmField val b: V) : Map.Entry<K, V> {
    @JvmField var c: c_2<K, V>? = null
    @JvmField var d: c_2<K, V>? = null
    override val key: K get() = a
    override val value: V get() = b
}

class f_2<K, V> : Iterable<Map.Entry<K, V>> {
    @JvmField var a: c_2<K, V>? = null
    @JvmField var b: c_2<K, V>? = null
    @JvmField var d: Int = 0

    fun b(key: K): c_2<K, V>? {
        var entry = a
        while (entry != null && entry.a != key) entry = entry.c
        return entry
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> = generateSequence(a) { it.c }.iterator()
}
