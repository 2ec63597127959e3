// Stands in for a merged suspend predicate in compiled form (Ie.M_2(arity, completion, kind)): kind 3 holds while a
// DataStore state is not Final (M2.K_2).
package Ie

class M_2(private val arity: Int, private val completion: Any?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !is M2.K_2<*>
}
