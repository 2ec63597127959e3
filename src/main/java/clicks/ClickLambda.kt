package clicks

/** A footer button's click (kinds 1, the filled button, and 2, the bordered one): runs the button's onClick. */
class ClickLambda(@JvmField val kind: Int, @JvmField val onClick: Function0<*>?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            1, 2 -> onClick?.invoke()
            else -> throw IllegalStateException("ClickLambda kind $kind")
        }
    }
}
