// Stands in for Compose runtime's slot-table internals as app.actions.ActionDispatcher kind 23 names them: C0_2 the
// RememberObserverHolder that wraps a remembered object (a), I0_2.c the slot start of a group (its fifth int).
package M0

class C0_2(@JvmField val a: Any?)

object I0_2 {
    @JvmStatic fun c(groups: IntArray, group: Int): Int = groups[group * 5 + 4]
}
