package home

/** The quiz home's back press (app.core.AppUtils.HomeScreen's BackHandler): kind 15 runs the dismiss action it wraps. */
class BackAction(@JvmField val kind: Int, @JvmField val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            15 -> action()
            else -> throw IllegalArgumentException("BackAction kind $kind")
        }
    }
}
