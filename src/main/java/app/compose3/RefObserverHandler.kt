package app.compose3

import kotlin.jvm.internal.Ref

/**
 * An observer body over a counter that several observers share (WorkoutListFragment: kind 2 the VIP status, kind 3 the
 * page's workout selection, one IntRef for both): each value that arrives is counted in [counter]. Nothing else reads the
 * count (the page keeps it for the two observers alone).
 */
class RefObserverHandler(@JvmField val counter: Ref.IntRef, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2, 3 -> counter.element++
            else -> throw IllegalArgumentException("RefObserverHandler kind $kind")
        }
        return Unit
    }
}
