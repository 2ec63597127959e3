package messages

/**
 * The test-solution SDK's session runner (app.session3.SessionController's runner; the argument is the compiled
 * call's kind): holds the registry components the controller hands it and is attached at init and again on every stop.
 */
class Message(@JvmField val kind: Int) {
    @JvmField var tracker: Any? = null
    @JvmField var state: Any? = null
    @JvmField var store: Any? = null
    @JvmField var clockStore: Any? = null

    /** Whether the runner has been attached to its components. */
    @JvmField var attached = false

    fun attach() {
        attached = true
    }
}
