package actions

/** A click that runs the given callback (kind 14: the activity template's join button). */
class InvokeLambda(val kind: Int, private val callback: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
