/*
 * Stateless comparator that uses each value's own compareTo; reversed() hands back the shared
 * ReverseOrderComparator object instead of a new wrapper.
 */
package app.compare

object NaturalOrderComparator : Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

}
