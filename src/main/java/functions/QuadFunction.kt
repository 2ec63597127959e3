package functions

/**
 * A four-argument function as the compiled-form lazy-list items write it: [apply] is the body, and
 * the list calls it as a Function4.
 */
interface QuadFunction : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = apply(p1, p2, p3, p4)
}
