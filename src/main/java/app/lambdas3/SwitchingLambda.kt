package app.lambdas3

/**
 * The guide's merged small callbacks by [kind]. Kind 28: the waiting retain page's purchase host reports an offer
 * page it closed (the offer and its stage, PreviewTransform's close callback); the retain page stays as it is, as the
 * close retain page's `{ }` does. The host takes Kotlin's function type (its close callback is a kotlin.Function1).
 */
class SwitchingLambda(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(closed: Any?) {
        when (kind) {
            28 -> closed as Pair<*, *>
        }
    }
}
