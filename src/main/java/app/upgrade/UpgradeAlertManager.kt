package app.upgrade

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.deeplink.AutoLoginManager as DeepLinkPendingTracker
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

    /** The upgrade-config fetch (CoroutineTask kind 12) clears it on every exit, so a later check can fetch again. */
    var isRequesting: Boolean
        get() = requested
        set(value) {
            requested = value
        }

    /** The fetched config's version map (an empty map when the config is switched off). */
    fun applyVersionConfig(map: Map<*, *>) = saveVersionMap(map)

    /**
     * Offers the upgrade when the stored version map names a version newer than [version]: once per process,
     * and a version that does not force the upgrade only once (lastAlertVersion). Returns whether it was offered.
     */
    fun showUpgradeIfNeeded(version: String, show: (LEUpgradeInfo) -> Unit): Boolean {
        if (alertShown) return false
        val json = prefs.getString2("versionMap", null) ?: return false
        val versionMap: Map<String, Boolean> = createGson().fromJson(json, VersionMapTypeToken().type) ?: return false
        val newer = versionMap.keys.filter { compareVersions(it, version) > 0 }.sortedWith(Comparator(::compareVersions))
        if (newer.isEmpty()) return false
        val maxVersion = newer.last()
        val isForce = newer.any { versionMap[it] == true }
        if (!isForce && lastAlertVersion == maxVersion) return false
        lastAlertVersion = maxVersion
        alertShown = true
        show(LEUpgradeInfo(maxVersion, isForce, newer))
        return true
    }

    /**
     * Opens the upgrade dialog over the activity in front. The main page asks while it is created, before its activity
     * comes to the front, so the dialog opens once that step is done. The dialog (ui's UpgradeDialogFragment) is made
     * by the fragment factory from its name, as the fragment manager restores it.
     */
    fun showUpgradeAlert2(info: LEUpgradeInfo) {
        Handler(Looper.getMainLooper()).post {
            val activity = DeepLinkPendingTracker.resumedActivity?.get() as? FragmentActivity ?: return@post
            val manager = activity.supportFragmentManager
            val dialog = manager.fragmentFactory.instantiate(activity.classLoader, "app.ui.compose.UpgradeDialogFragment") as DialogFragment
            dialog.arguments = Bundle().apply { putParcelable("upgradeInfo", info) }
            dialog.show(manager, "UpgradeDialogFragment")
        }
    }

    /** Dotted versions compared part by part as numbers ("1.10" is newer than "1.9"); a missing part counts as 0. */
    fun compareVersions(a: String, b: String): Int {
        val left = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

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
