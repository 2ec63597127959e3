// Library names: Kotlin stdlib's Iterable { iterator } (an iterator walked as an Iterable) in the static compiled form that
// account.login.MultiActionFunction kind 26 calls.
package iterators

object IteratorSequences {
    @JvmStatic
    fun <T> asIterable(iterator: Iterator<T>): Iterable<T> = Iterable { iterator }
}
