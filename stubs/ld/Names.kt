// Stands in for Compose foundation's merged callback lambdas (ld.c_2(kind, a, b)) that app.dispatch5's copies build:
// kind 5 is a bring-into-view request's cancellation handler (takes the request out of the queue a); kinds 6 and 7 are
// drag/scroll callbacks over (scope, target) whose bodies the copies don't give: they take the value and do nothing.
package ld

class c_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 5) (a as u0.RequestQueue).a.remove(b)
    }
}
