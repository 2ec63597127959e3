package app.upgrade

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createStringParam
import json.createGson
import storage.sharedPrefs

object UpgradeAlertManager : PrefsHolder {
    val scope = CoroutineScope(Dispatchers.IO)
    private var lastAlertVersion by createStringParam("lastAlertVersion", "")

    var alertShown = false

    /** Set once the upgrade config fetch has been started (MultiTypeHandler), so it runs once per process. */
    var requested = false

    /**
     * An empty map removes the stored entry rather than saving an empty JSON object.
     */
    fun saveVersionMap(map: Map<*, *>) {
        if (map.isEmpty()) {
            prefs.remove2("versionMap")
            return
        }
        // Only entries whose value is a map are kept; a missing or non-boolean flag counts as false.
        val forceUpdateMap = LinkedHashMap<String, Boolean>()
        // Example: {"1.2": {"force_update": true}, "1.3": "x"} is stored as {"1.2":true}. Entries
        // keep their input order, and a non-String key throws.
        for ((key, value) in map) {
            if (value !is Map<*, *>) {
                continue
            }
            forceUpdateMap[key as String] = value["force_update"] as? Boolean ?: false
        }
        val json = createGson().toJson(forceUpdateMap)
        prefs.putString2("versionMap", json)
    }

    /**
     * Looked up by name on every access, so renaming it orphans data already saved.
     */
    override fun getPrefs(): SharedPrefs {
        return sharedPrefs("UpgradeAlertManager")
    }
}
