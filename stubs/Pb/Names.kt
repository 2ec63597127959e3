// Library name: the three-argument function type as compiled code implements and calls it (Pb.c_2, a = invoke):
// an implementing class is also a kotlin Function3.
package Pb

interface c_2 : Function3<Any?, Any?, Any?, Any?> {
    fun a(p1: Any?, p2: Any?, p3: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = a(p1, p2, p3)
}
