package app.guide3

/**
 * A remembered click that hands on to the callback it wraps (PlanComponentsKt: kind 28 is the focus-part page's
 * dismiss, which moves on through the section's onTagSelected; kind 29 the plan step bar's back, onEditClicked).
 */
class CallbackWrapper(
    @JvmField val kind: Int,
    @JvmField val callback: Function0<*>,
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
