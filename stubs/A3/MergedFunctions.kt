// Stand-in for merged library lambdas under the short name A3.d_2(kind). Kind 15 (app.window.MultiHolder's
// request monitor): every request done, the combined value is null. Other kinds are not written here.
package A3

class d_2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        15 -> null
        else -> throw UnsupportedOperationException("A3.d_2 kind $kind")
    }
}
