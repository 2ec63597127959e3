// Library name: MediatorLiveData's source entry (private in androidx.lifecycle), a stand-in of the
// members that compiled code reaches: a the source, b its observer, a() plug, c the version seen.
package androidx.lifecycle

class K_2<V>(@JvmField val a: LiveData<V>, @JvmField val b: Observer<in V>) : Observer<Any?> {
    @JvmField var c: Int = -1

    /** Plugs the source: this entry observes it for ever until it is removed. */
    fun a() = a.observeForever(this)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // The source's version, so that a re-plug does not hand on the same value twice.
        if (c != a.version) {
            c = a.version
            b.onChanged(value as V)
        }
    }
}
