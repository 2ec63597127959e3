package app.help

import app.preferences.SharedPrefs
import com.google.gson.Gson

/**
 * The lazy values and no-op callbacks that its callers build by kind: 10 the creating-plan
 * loading dialog's dismiss (the dialog stays while the plan is created, so it does nothing),
 * 17 AccountS2sConfigManager's Gson, 26 UserFileCache's preferences ("UserFileCache"), 27 the historical
 * store-review prompt time of the rating prompt's storage (app.dispatch.Dispatcher; no earlier time is stored anywhere: 0).
 */
class LazyInitializer(private val kind: Int) : Function0<Any?>, Runnable {
    /** The three-part form's task, run by [run]; null in the kind form. */
    @JvmField var task: Function1<Any?, Any?>? = null
    /** The three-part form's other two functions, held for whoever reads them (run runs the task only). */
    @JvmField var fallback: Any? = null
    @JvmField var result: Any? = null

    /**
     * The rating prompt's scheduler (TrustpilotPrompt.scheduler, run one at a time by cancelPending once the remote
     * config has loaded): run() runs [task] (the code says nothing of the other two parts' work).
     */
    constructor(task: Function1<Any?, Any?>, fallback: Any?, result: Any?) : this(-1) {
        this.task = task
        this.fallback = fallback
        this.result = result
    }

    override fun run() {
        task?.invoke(null)
    }

    override fun invoke(): Any? = when (kind) {
        17 -> Gson()
        26 -> SharedPrefs("UserFileCache")
        27 -> 0L
        else -> Unit
    }
}
