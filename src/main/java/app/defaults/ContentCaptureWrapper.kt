package app.defaults

/**
 * Merged holder; its kind tells the job. Kind 0 (Defaults.instance) is the log printing registry:
 * [adapters] holds the hooks (app.config3.LogPrinterHook) that logged text goes through.
 */
class ContentCaptureWrapper(@JvmField val kind: Int) {
    @JvmField
    val adapters: MutableList<Any> = ArrayList()

    /** Kind 2 (app.actions.ActionDispatcher2's view kind): a view's content-capture session and the view. */
    @JvmField var session: Any? = null
    @JvmField var view: android.view.View? = null

    constructor(kind: Int, session: Any?, view: android.view.View) : this(kind) {
        this.session = session
        this.view = view
    }
}
