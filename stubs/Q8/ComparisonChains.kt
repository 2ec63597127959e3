// Stands in for Guava's ComparisonChain as compiled code reaches it (the private classify(result) as x_2.f,
// start() as z_2.a; a(int, int) / b(left, right, comparator) = compare, e() = result): the first non-zero comparison wins.
@file:Suppress("UNCHECKED_CAST")

package Q8

class Chain(private val result: Int) {
    fun a(left: Int, right: Int): Chain = if (result != 0) this else Chain(left.compareTo(right))
    fun b(left: Any?, right: Any?, comparator: Comparator<*>): Chain =
        if (result != 0) this else Chain((comparator as Comparator<Any?>).compare(left, right))
    fun e(): Int = result
}

object x_2 {
    @JvmStatic fun f(result: Int): Chain = Chain(result)
}

object z_2 {
    @JvmField val a = Chain(0)
}
