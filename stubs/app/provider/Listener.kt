// Stand-in for a Firebase component Provider (get() answers the provided value) as app.util2.TaggedWrapper implements it.
package app.provider

interface Listener {
    fun get(): Any?
}
