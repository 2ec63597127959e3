package app.help

import app.preferences.SharedPrefs
import com.google.gson.Gson

/**
 * The lazy values and no-op callbacks that its callers build by kind: 10 the creating-plan
 * loading dialog's dismiss (the dialog stays while the plan is created, so it does nothing),
 * 17 AccountS2sConfigManager's Gson, 26 UserFileCache's preferences ("UserFileCache"), 27 the historical
 * store-review prompt time of the rating prompt's storage (app.dispatch.Dispatcher; no earlier time is stored anywhere: 0).
 */
class LazyInitializer(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        17 -> Gson()
        26 -> SharedPrefs("UserFileCache")
        27 -> 0L
        else -> Unit
    }
}
