package screen

/**
 * The source of a screen's state: coroutines.SuspendTransform (mode 2) makes the state it shows after an error from
 * [store], which creates the screen's content (a null argument = its default content). Nothing constructs
 * that mode yet.
 */
class ScreenSource(@JvmField val store: Store) {
    fun interface Store {
        fun create(argument: Any?): Any?
    }
}
