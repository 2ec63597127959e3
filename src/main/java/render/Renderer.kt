package render

/**
 * A navigation destination's content in compiled form (app.compose2.TransitionRenderer): renderTransition(scope, entry,
 * composer, changed) draws it; as a composable lambda's block it is the Function4 the runtime invokes.
 */
interface Renderer : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun renderTransition(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = renderTransition(p1, p2, p3, p4)
}
