package clicks

/** The social login icons' clicks (app.helpers' iconRow: kind 9 Facebook, 10 Google): runs the given callback. */
class InvokeAction(@JvmField val kind: Int, @JvmField val block: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        block.invoke()
    }
}
