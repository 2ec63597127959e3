package com.google.gson.internal

import app.config3.LogPrinterHook
import app.defaults.Defaults

/**
 * Merged callback; [kind] tells the job. Kind 28: the sink of app.config3.LoggingInterceptor,
 * which hands one call's log text to every hook of the log registry (Defaults.instance.adapters).
 */
class a_2(@JvmField val kind: Int) {
    fun b(text: String) {
        when (kind) {
            28 -> for (hook in Defaults.instance.adapters.toList()) (hook as? LogPrinterHook)?.log(text)
        }
    }
}
