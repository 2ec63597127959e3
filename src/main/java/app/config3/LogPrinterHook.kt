package app.config3

import app.defaults.LogPrinter

/**
 * A log adapter of the registry (Defaults.instance.adapters): hands text to its printer while
 * logging is verbose.
 */
class LogPrinterHook(@JvmField val verbose: Boolean, @JvmField val printer: LogPrinter) {
    fun log(text: String) {
        if (verbose) printer.logLines(text)
    }
}
