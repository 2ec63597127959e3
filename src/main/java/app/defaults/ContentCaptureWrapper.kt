package app.defaults

/**
 * Merged holder; its kind tells the job. Kind 0 (Defaults.instance) is the log printing registry:
 * [adapters] holds the hooks (app.config3.LogPrinterHook) that logged text goes through.
 */
class ContentCaptureWrapper(@JvmField val kind: Int) {
    @JvmField
    val adapters: MutableList<Any> = ArrayList()
}
