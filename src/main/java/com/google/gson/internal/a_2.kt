package com.google.gson.internal

import app.config3.LogPrinterHook
import app.defaults.Defaults
import android.util.Log
import com.google.android.datatransport.TransportScheduleCallback

/**
 * Merged callback; [kind] tells the job. Kind 28: the sink of app.config3.LoggingInterceptor,
 * which hands one call's log text to every hook of the log registry (Defaults.instance.adapters).
 * Kind 29: the billing logger's schedule callback (app.window.MultiHolder): a failed schedule is logged.
 */
class a_2(@JvmField val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {
        if (kind == 29 && error != null) Log.w("BillingLogger", "logging failed.", error)
    }

    fun b(text: String) {
        when (kind) {
            28 -> for (hook in Defaults.instance.adapters.toList()) (hook as? LogPrinterHook)?.log(text)
        }
    }
}
