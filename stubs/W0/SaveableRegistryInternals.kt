// Stand-in for runtime-saveable's SaveableStateRegistryImpl as its performSave (app.dispatch2.LambdaDispatcher kind 8)
// walks it: a the restored values by key; b its value providers by key, kept as the runtime's scatter map keeps them
// (a metadata: 8 one-byte slots a long, a byte below 128 marks a full slot, 0x80 an empty one, the last long the
// sentinel group; b keys, c values), each an f_2 whose c() gives the values to save (none when a single provider
// answers null).
package W0

class d_2 {
    @JvmField val a: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField val b = ProviderMap()

    fun registerProvider(key: String, provider: () -> Any?) {
        val providers = b.get(key) as f_2? ?: f_2().also { b.put(key, it) }
        providers.providers.add(provider)
    }
}

class f_2 {
    val providers = ArrayList<() -> Any?>()

    fun c(): List<Any?> {
        val values = providers.map { it() }
        return if (values.size == 1 && values[0] == null) emptyList() else values
    }
}

class ProviderMap {
    @JvmField var a: LongArray = emptyMetadata(7)
    @JvmField var b: Array<Any?> = arrayOfNulls(7)
    @JvmField var c: Array<Any?> = arrayOfNulls(7)
    private var count = 0

    fun get(key: Any?): Any? {
        for (i in 0 until count) if (b[i] == key) return c[i]
        return null
    }

    fun put(key: Any?, value: Any?) {
        for (i in 0 until count) if (b[i] == key) { c[i] = value; return }
        if (count == b.size) {
            val capacity = b.size * 2 + 1
            b = b.copyOf(capacity)
            c = c.copyOf(capacity)
            a = emptyMetadata(capacity)
            for (i in 0 until count) mark(i)
        }
        b[count] = key
        c[count] = value
        mark(count++)
    }

    private fun mark(slot: Int) {
        val group = slot shr 3
        a[group] = a[group] and (0xffL shl ((slot and 7) shl 3)).inv()
    }

    private companion object {
        fun emptyMetadata(capacity: Int): LongArray {
            val groups = (capacity + 1) / 8
            val array = LongArray(groups + 1) { -0x7f7f7f7f7f7f7f80L }
            array[groups - 1] = array[groups - 1] or (0xffL shl 56)
            return array
        }
    }
}
