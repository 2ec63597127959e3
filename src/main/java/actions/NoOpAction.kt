package actions

/** A callback that does nothing (app.helpers' optionScreen: its back action, kind 27). */
class NoOpAction(@JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {}
}
