package app.help

import app.preferences.SharedPrefs
import com.google.gson.Gson

/**
 * The lazy values and no-op callbacks that its callers build by kind: 10 the creating-plan
 * loading dialog's dismiss (the dialog stays while the plan is created, so it does nothing),
 * 17 AccountS2sConfigManager's Gson, 26 UserFileCache's preferences ("UserFileCache").
 */
class LazyInitializer(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        17 -> Gson()
        26 -> SharedPrefs("UserFileCache")
        else -> Unit
    }
}
