package slides

/** The music panel's slide offset (kind 1): the panel's full height, so it slides in from and out to the bottom edge. */
class OffsetLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(fullHeight: Any?): Any? = fullHeight as Int
}
