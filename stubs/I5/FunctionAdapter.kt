// Stand-in for a merged library adapter under the short name I5.b_2(b, kind): kind 23 is a Guava Function that
// hands its input to b (a Kotlin function), as app.window.MultiHolder's request monitor transforms with it.
package I5

class b_2(@JvmField val b: Any?, @JvmField val kind: Int) : com.google.common.base.Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? = (b as Function1<Any?, Any?>).invoke(input)
}
