package app.bridelix.animation

import app.api.ServerApi
import bridelix.BrideLixAttr
import app.preferences.PrefsFactory
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object BrideLixAttrs : PrefsHolder {

    /**
     * Captured when a sync starts and compared after the request returns.
     */
    @Volatile var syncGeneration = 0L

    override fun getPrefs(): SharedPrefs = PrefsFactory.get("WSUserAttrs")

    /**
     * SupervisorJob keeps one failed child from cancelling the other work in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun syncAttributes(): Boolean {
        val gen = syncGeneration
        val fields = BrideLixAttr.entries.map { "first_workout_started" }
        // A null response returns false and leaves the stored values untouched.
        val response = ServerApi.postList(ArrayList(fields)) ?: return false
        // A newer sync started meanwhile; leave the stored values alone
        if (gen != syncGeneration) return true
        val resolvedMap = (response["attrs"] as? List<*>).orEmpty().mapNotNull { item ->
            val field = BrideLixAttr.entries.find { "first_workout_started" == (item as? Map<*, *>)?.get("field") } ?: return@mapNotNull null
            Pair(field, (item as Map<*, *>)["value"] as? String ?: "")
        }.toMap()
        BrideLixAttr.entries.forEach { attr ->
            val value = resolvedMap[attr].orEmpty()
            // A missing or empty value removes the key, so hasBrideLixStarted then reports not
            // started.
            if (value.isEmpty()) getPrefs().remove2("attr_first_workout_started")
            else getPrefs().putString2("attr_first_workout_started", value)
        }
        return true
    }

    /**
     * Stores the attribute at once and marks it in the cloud in the background; a reset in the
     * meantime makes the cloud call return without sending.
     */
    fun setAttribute(attr: BrideLixAttr, value: String) {
        getPrefs().putString2("attr_first_workout_started", value)
        val generation = syncGeneration
        scope.launch { HandlerHolder(0, generation).run() }
    }

    /** Forgets the stored attributes; a sync still running is then discarded when it returns. */
    fun reset() {
        syncGeneration++
        getPrefs().clearAll()
    }

}
