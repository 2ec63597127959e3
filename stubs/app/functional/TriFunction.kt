// Library name: a three-argument function (Function3) whose compiled form names its call apply (ui.compose.
// ConnectionStateCollector: a suspend lambda of (press scope, offset) with its continuation).
package app.functional

interface TriFunction : Function3<Any?, Any?, Any?, Any?> {
    fun apply(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = apply(p1, p2, p3)
}
