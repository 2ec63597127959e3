/*
 * Mirror of NaturalOrderComparator: it swaps the arguments to b.compareTo(a), and reversed()
 * returns NaturalOrderComparator.
 */
package app.compare

object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

}
