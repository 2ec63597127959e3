package app.exercise

import app.util7.c_2
import app.util7.b
import b2.c

/** Constraint blocks that align the widget with the scope's layout reference. */
class ConstrainAlign(val kind: Int) : (c_2) -> Unit {
    /**
     * Every kind applies scope.b to scope.c, so both shared instances behave the same.
     */
    override fun invoke(scope: c_2) {
        when (kind) {
            0 -> scope.b(scope.c)
            else -> scope.b(scope.c)
        }
    }

    companion object {
        val parentAlign = ConstrainAlign(0)
        val dayNumberAlign = ConstrainAlign(1)
    }
}
