// Library name: the four-argument function type as compiled code implements and calls it (Pb.d_2, g = invoke),
// such as a lazy list's item content (LazyItemScope, index, Composer, changed); an implementing class is also a kotlin Function4.
package Pb

interface d_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun g(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = g(p1, p2, p3, p4)
}
