package lifecycle.viewmodel.creation

class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) : CreationExtras() {
    override fun get(key: AutoLoginDestination): Any? = extras[key]

    /**
     * Put a value associated with a key to the extras.
     *
     * @param [key] a key of the value to put to the extras.
     * @param [t] a value itself.
     */
    operator fun <T> set(
        key: AutoLoginDestination,
        t: T?,
    ) {
        extras[key] = t
    }

    /**
     * Copies the entries once at construction, so later set calls change only this instance and
     * not initialExtras.
     */
    init {
        extras.putAll(initialExtras.extras)
    }
}
